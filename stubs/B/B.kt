/* Stand-in for the messaging library's token store (shrunk into package B). */
package B

class d_2 {
    @Volatile
    var token: String? = null
}
