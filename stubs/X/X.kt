/*
 * Stand-in for the fragment library shrunk into package X: a fragment manager U_2 (x its parent
 * fragment, n its lifecycle-callback dispatcher) and a fragment z_2.
 */
package X

import app.core.MultiHolder
class U_2(val x: z_2?) {
    val n = MultiHolder(this)
}

/** A fragment; j() is the manager it belongs to. */
class z_2(private val manager: U_2) {
    fun j(): U_2 = manager
}
