/* Stand-in for the coroutines library's equality test between two values (shrunk into package Q). */
package Q

fun interface p_2 {
    fun same(previous: Any?, next: Any?): Boolean
}
