/* Stand-in for the messaging client: h(token) keeps the new token in the static store n. */
package com.google.firebase.messaging

class FirebaseMessaging {
    fun h(token: String) {
        n.token = token
    }

    companion object {
        @JvmField
        val n = B.d_2()
    }
}
