/*
 * Stand-in for the transport runtime, the client of an upload server. Nothing is uploaded: a
 * transport turns each payload into bytes with its B2.f_2 and keeps them in sent.
 */
package h1

import android.content.Context

class p_2 private constructor() {
    fun c(destination: f1.a_2): TransportFactory = TransportFactory()

    companion object {
        private var instance: p_2? = null

        @JvmStatic
        @Synchronized
        fun b(context: Context) {
            if (instance == null) {
                instance = p_2()
            }
        }

        @JvmStatic
        fun a(): p_2 = instance ?: throw IllegalStateException("Not initialized!")
    }
}

class TransportFactory {
    fun a(name: String, encoding: e1.c_2, transform: B2.f_2): Transport = Transport(transform)
}

class Transport(private val transform: B2.f_2) {
    val sent = ArrayList<ByteArray>()

    fun send(payload: Any) {
        sent.add(transform.apply(payload))
    }
}
