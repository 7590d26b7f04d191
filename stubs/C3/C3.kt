/*
 * Stand-in for the coroutines library's distinct-until-changed collector (shrunk into package C3).
 * It passes a value on to collector unless sameAs finds it equal to the last value kept in ref.
 */
package C3

import e4.e_2

class r_2(
    private val ref: kotlin.jvm.internal.p_2,
    private val collector: e_2,
    private val sameAs: Q.p_2
) : e_2 {
    init {
        ref.a = NONE
    }

    override fun emit(value: Any?, continuation: K3.f_2): Any? {
        val last = ref.a
        if (last !== NONE && sameAs.same(last, value)) {
            return G3.z_2.a
        }
        ref.a = value
        return collector.emit(value, continuation)
    }

    private companion object {
        val NONE = Any()
    }
}
