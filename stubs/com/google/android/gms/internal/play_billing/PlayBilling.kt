/*
 * Stand-in for the billing library's event messages and helpers (shrunk by R8). Each message is a
 * small mutable record; its builder copies it before a change (c()), so a built message never
 * changes. x_2 logs warnings; m_2 makes failed tasks.
 */
package com.google.android.gms.internal.play_billing

import android.util.Log
import d2.j_2
import d2.r_2

/** The messages' common base; l() gives a builder of a copy. */
abstract class D1_2 : Cloneable {
    open fun l(): A0_2 = A0_2(this)

    public override fun clone(): D1_2 = super.clone() as D1_2
}

/** A builder: b the message, c() copies it before a change, a() returns it. */
open class A0_2(var b: D1_2) {
    fun c() {
        b = b.clone()
    }

    fun a(): D1_2 = b

    /** Sets an envelope's metadata. */
    fun d(metadata: w1_2) {
        c()
        (b as E1_2).metadata = metadata
    }
}

class l1(event: m1_2) : A0_2(event)

/** The metadata stamped on every event. */
data class w1_2(var code: Int = 0, var value: Long = 0L) : D1_2() {
    companion object {
        @JvmStatic
        fun C(message: w1_2, code: Int) {
            message.code = code
        }

        @JvmStatic
        fun E(message: w1_2, value: Long) {
            message.value = value
        }
    }
}

/** An event's details. */
data class C1_2(var flag: Boolean = false) : D1_2() {
    companion object {
        @JvmStatic
        fun q(message: C1_2, flag: Boolean) {
            message.flag = flag
        }
    }
}

/** An event; u() gives its details. */
data class m1_2(var details: C1_2 = C1_2()) : D1_2() {
    fun u(): C1_2 = details

    override fun l(): A0_2 = l1(this)

    companion object {
        @JvmStatic
        fun p(message: m1_2, details: C1_2) {
            message.details = details
        }
    }
}

/** The envelope sent to the transport: metadata and one payload. */
data class E1_2(var metadata: w1_2? = null, var payload: D1_2? = null) : D1_2() {
    companion object {
        @JvmStatic
        fun q(): A0_2 = A0_2(E1_2())

        @JvmStatic
        fun t(message: E1_2, subscription: s1_2) {
            message.payload = subscription
        }

        @JvmStatic
        fun v(message: E1_2, purchaseEvent: H1_2) {
            message.payload = purchaseEvent
        }

        @JvmStatic
        fun p(message: E1_2, billingEvent: I1_2) {
            message.payload = billingEvent
        }

        @JvmStatic
        fun r(message: E1_2, event: m1_2) {
            message.payload = event
        }

        @JvmStatic
        fun s(message: E1_2, result: p1_2) {
            message.payload = result
        }
    }
}

class s1_2 : D1_2()

class H1_2 : D1_2()

class I1_2 : D1_2()

class p1_2 : D1_2()

object x_2 {
    @JvmStatic
    fun i(tag: String, message: String, throwable: Throwable) {
        Log.w(tag, message, throwable)
    }
}

object m_2 {
    /** A task already failed with exception. */
    @JvmStatic
    fun o(exception: Exception): r_2 = j_2().apply { c(exception) }.a
}
