/*
 * Stand-in for classes of the measurement library (shrunk by R8): the interpreter's values,
 * handlers and scope binding, and the settings lookup's provider Uris, cache and bulk load.
 */
package com.google.android.gms.internal.measurement

import L2.x_2
import android.content.ContentResolver
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A value of the interpreter. */
interface o_2

/** A function call: a the function's name, b its arguments. */
class r_2(val a: String, val b: List<o_2>) : o_2

/** An entry whose string form is the name it is registered under. */
class G_2(private val name: String) {
    override fun toString(): String = name
}

/** A family of handlers, handed in by the caller: a its entries, b runs the one named. */
abstract class t_2(val a: List<G_2>) {
    abstract fun b(name: String, scope: x_2, args: List<o_2>): o_2
}

/** Binds a value in a scope and returns that scope. */
interface D {
    fun c(o: o_2): x_2
}

object A1_2 {
    @JvmStatic
    fun f(value: Any?): Any = value ?: throw NullPointerException("null reference")
}

/** What holds the Context of the settings lookup, or the values that m emits in order. */
class G1_2(val b: Any?) : e4.d_2 {
    override fun m(collector: e4.e_2, continuation: Continuation<Any?>): Any {
        for (value in b as List<*>) {
            val result = collector.emit(value, continuation)
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
        }
        return Unit
    }
}

/** The settings provider failed. */
class B1_2(message: String) : Exception(message)

/** a: the settings provider's Uri; b: the Uri of its bulk query by prefix. */
object v1_2 {
    @JvmField
    val a: Uri = Uri.parse("content://com.google.android.gsf.gservices")

    @JvmField
    val b: Uri = Uri.parse("content://com.google.android.gsf.gservices/prefix")
}

/** The process-wide settings cache. */
object w1_2 {
    @JvmField
    val a = y1_2()
}

object z1_2 {
    /** Every entry whose key starts with one of prefixes; B1_2 when the provider can't be reached. */
    @JvmStatic
    fun a(resolver: ContentResolver, prefixes: Array<String>): HashMap<String, String?> {
        val cursor = resolver.query(v1_2.b, null, null, prefixes, null)
            ?: throw B1_2("Unable to query GservicesProvider")
        val map = HashMap<String, String?>()
        cursor.use {
            while (it.moveToNext()) {
                map[it.getString(0)] = it.getString(1)
            }
        }
        return map
    }
}
