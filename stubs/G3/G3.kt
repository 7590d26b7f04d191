/* Stand-in for the shrunk reference to Kotlin's Unit (package G3). */
package G3

object z_2 {
    @JvmField
    val a = Unit
}
