/* Stand-in for a library class shrunk into package u; it is only stored. */
package u

class b_2
