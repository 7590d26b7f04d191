/*
 * Stand-in for two classes shrunk into package L2. l_2 is an instance-id listener that hands a new
 * token to its FirebaseMessaging. x_2 plays two parts: an interpreter scope (t() a child scope,
 * A binds a name in values), and a message channel to the engine, which is not here: handler
 * stands in for the engine and answers each message.
 */
package L2

import com.google.android.gms.internal.measurement.o_2
import com.google.firebase.messaging.FirebaseMessaging

class l_2(val a: FirebaseMessaging)

class x_2(val parent: x_2? = null, private val handler: ((HashMap<String, Any?>) -> Any?)? = null) {
    val values = HashMap<String, o_2>()

    fun t(): x_2 = x_2(this)

    fun A(name: String, value: o_2) {
        values[name] = value
    }

    fun q(message: HashMap<String, Any?>, reply: B2.b_2) {
        reply.reply(handler!!(message))
    }
}
