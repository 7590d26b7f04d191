/*
 * Stand-in for two classes shrunk into package l2: g holds a channel or a holder in b, and c_2.a
 * holds the defaults that kind 27 copies.
 */
package l2

import app.core.MultiHolder

class g(var b: Any? = null)

object c_2 {
    @JvmField
    val a = MultiHolder(A3.d_2(), 27, LongArray(10))
}
