/*
 * Stand-in for the barcode library's Galois field arithmetic (shrunk into package U2): the field
 * GF(size) built from a primitive polynomial, and polynomials over it.
 */
package U2

/** GF(d): a the exponent table, b the log table, c the zero polynomial, f the generator base. */
class a_2(primitive: Int, val d: Int, val f: Int) {
    val a = IntArray(d)
    val b = IntArray(d)
    val c: b_2

    init {
        var x = 1
        for (i in 0 until d) {
            a[i] = x
            x = x shl 1
            if (x >= d) {
                x = (x xor primitive) and (d - 1)
            }
        }
        for (i in 0 until d - 1) {
            b[a[i]] = i
        }
        c = b_2(this, intArrayOf(0))
    }

    /** The field product; 0 when either factor is 0. */
    fun a(x: Int, y: Int): Int = if (x == 0 || y == 0) 0 else a[(b[x] + b[y]) % (d - 1)]
}

/** A polynomial over field a, coefficients b highest degree first, leading zeros dropped. */
class b_2(val a: a_2, coefficients: IntArray) {
    val b: IntArray

    init {
        var first = 0
        while (first < coefficients.size - 1 && coefficients[first] == 0) {
            first++
        }
        b = coefficients.copyOfRange(first, coefficients.size)
    }

    /** The degree. */
    fun b(): Int = b.size - 1

    /** The sum, which is also the difference: aligned coefficients are xor-ed. */
    fun a(other: b_2): b_2 {
        if (a != other.a) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (b[0] == 0) {
            return other
        }
        if (other.b[0] == 0) {
            return this
        }
        val (shorter, longer) = if (b.size < other.b.size) b to other.b else other.b to b
        val sum = longer.copyOf()
        val offset = longer.size - shorter.size
        for (i in shorter.indices) {
            sum[offset + i] = shorter[i] xor longer[offset + i]
        }
        return b_2(a, sum)
    }
}
