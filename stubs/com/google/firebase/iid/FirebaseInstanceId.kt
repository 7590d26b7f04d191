/* Stand-in for the instance-id client: h holds the listeners told about a new id. */
package com.google.firebase.iid

import L2.l_2

class FirebaseInstanceId {
    val h = ArrayList<l_2>()
}
