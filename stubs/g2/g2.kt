/* Stand-in for the review error tables (shrunk into package g2): a code to text, b code to name. */
package g2

object a_2 {
    @JvmField
    val a: Map<Int, String> = mapOf(-1 to "The Play Store app is either not installed or not the official version.")

    @JvmField
    val b: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
