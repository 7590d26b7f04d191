/* Stand-in for the transport runtime's destination (shrunk into package f1). */
package f1

class a_2 {
    companion object {
        @JvmField
        val e = a_2()
    }
}
