/*
 * Stand-in for the coroutines library's distinct-until-changed collector (shrunk into package C3).
 * It passes a value on to collector unless sameAs finds it equal to the last value kept in ref.
 */
package C3

import e4.e_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class r_2(
    private val ref: Ref.ObjectRef<Any?>,
    private val collector: e_2,
    private val sameAs: Q.p_2
) : e_2 {
    init {
        ref.element = NONE
    }

    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        val last = ref.element
        if (last !== NONE && sameAs.same(last, value)) {
            return Unit
        }
        ref.element = value
        return collector.emit(value, continuation)
    }

    private companion object {
        val NONE = Any()
    }
}
