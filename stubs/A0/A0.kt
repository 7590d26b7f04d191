/*
 * Stand-in for three classes of a library shrunk into package A0: a marker interface, the sink
 * that the billing logger sends to (also used as the reply to a forwarded key event), and a tagged
 * logger.
 */
package A0

import android.util.Log
import com.google.android.gms.internal.play_billing.E1_2
import java.util.Locale

/** Marker interface with no members. */
interface b0_2

/**
 * The billing logger's sink. a is set when the transport could not be set up, and b is then left
 * unset. As a key-event reply, b(handled) keeps the answer in handled.
 */
class d0_2 {
    var a: Boolean = false
    lateinit var b: h1.Transport
    var handled: Boolean? = null

    fun l(envelope: E1_2) {
        if (a) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        b.send(envelope)
    }

    fun b(handled: Boolean) {
        this.handled = handled
    }
}

/** A logger whose lines carry the tag a. */
class m_2(val a: String) {
    fun a(format: String, vararg args: Any?) {
        Log.i(a, c(a, format, *args))
    }

    companion object {
        @JvmStatic
        fun c(tag: String, format: String, vararg args: Any?): String =
            tag + " : " + String.format(Locale.US, format, *args)
    }
}
