/* Stand-in for a library class shrunk into package A1: only its shared default instance d is used. */
package A1

class e_2 {
    companion object {
        @JvmField
        val d = e_2()
    }
}
