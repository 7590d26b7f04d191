/*
 * Stand-in for classes shrunk into package a1: y_2 takes a p_2, a bundle and a D0.m_2; z_2 is a
 * y_2 that keeps the last ones it was given. Nothing says more about what it does with them.
 */
package a1

import android.os.Bundle

class p_2

interface y_2 {
    fun q(p: p_2, bundle: Bundle?, m: D0.m_2)
}

class z_2 : y_2 {
    var p: p_2? = null
    var bundle: Bundle? = null
    var m: D0.m_2? = null

    override fun q(p: p_2, bundle: Bundle?, m: D0.m_2) {
        this.p = p
        this.bundle = bundle
        this.m = m
    }
}
