/* Stand-in for the transport runtime's encoding name (shrunk into package e1). */
package e1

class c_2(val name: String)
