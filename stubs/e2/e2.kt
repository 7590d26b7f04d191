/*
 * Stand-in for the in-app review client (shrunk into package e2): the review manager e_2 (a the
 * service connection, null without the Play Store; b the package name) and c_2, which completes a
 * request's task with the service's answer.
 */
package e2

import A0.m_2
import android.os.Bundle
import d2.j_2

class e_2(val a: f2.h_2?, val b: String) {
    companion object {
        @JvmField
        val c = m_2("ReviewService")
    }
}

class c_2(val a: e_2, source: j_2, private val task: j_2) {
    fun answer(result: Bundle) {
        task.b(result)
    }
}
