/*
 * Stand-in for the list widget's bounds check (shrunk into package k0). L_2 gives a parent's and
 * its children's bounds; K_2 compares a child's start d and end e with the parent's start b and
 * end c, as the flags a ask.
 *
 * K_2's flags: one group of four bits a comparison, and in each group bit 1 = less than,
 * 2 = equal, 4 = greater than:
 *   bits 0-3   child start against parent start
 *   bits 4-7   child start against parent end
 *   bits 8-11  child end against parent start
 *   bits 12-15 child end against parent end
 * a() holds when, in every group with a bit set in a, the bit of the actual comparison is set.
 * Fully inside is 0x3006; overlapping is 0x0410.
 */
package k0

import android.view.View

interface L_2 {
    fun o(): Int
    fun n(): Int
    fun l(index: Int): View
    fun v(child: View): Int
    fun p(child: View): Int
}

class K_2 {
    var a = 0
    var b = 0
    var c = 0
    var d = 0
    var e = 0

    fun a(): Boolean {
        val results = intArrayOf(compare(d, b), compare(d, c), compare(e, b), compare(e, c))
        for (group in results.indices) {
            val wanted = (a shr (4 * group)) and 0x7
            if (wanted != 0 && wanted and results[group] == 0) {
                return false
            }
        }
        return true
    }

    private fun compare(x: Int, y: Int): Int = if (x < y) 1 else if (x == y) 2 else 4
}
