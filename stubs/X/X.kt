/*
 * Stand-in for the fragment library shrunk into package X: a fragment manager U_2 (x its parent
 * fragment, v its host, n its lifecycle-callback dispatcher), a fragment z_2, and the host.
 */
package X

import app.core.MultiHolder
import com.facebook.FacebookActivity

class FragmentHost(val d: FacebookActivity)

class U_2(val v: FragmentHost, val x: z_2?) {
    val n = MultiHolder(this)
}

/** A fragment; j() is the manager it belongs to. */
class z_2(private val manager: U_2) {
    fun j(): U_2 = manager
}
