/* Stand-in for the shrunk reference to Kotlin's COROUTINE_SUSPENDED marker (package L3). */
package L3

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
