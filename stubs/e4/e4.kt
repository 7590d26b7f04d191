/* Stand-in for the coroutines library's flow and collector (shrunk into package e4). */
package e4

import kotlin.coroutines.Continuation

/** A flow: m sends its values to collector. */
interface d_2 {
    fun m(collector: e_2, continuation: Continuation<Any?>): Any
}

/** A collector; emit returns COROUTINE_SUSPENDED when it suspends. */
interface e_2 {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
