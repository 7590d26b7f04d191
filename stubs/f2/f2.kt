/*
 * Stand-in for the Play Store's review service and the request posted to it (shrunk into package
 * f2). Nothing is bound: the service answers at once with a review flow for the package that asks.
 * e holds the pending sources, guarded by the lock f.
 */
package f2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.core.MultiHolder
import d2.j_2
import e2.c_2

class h_2 {
    private val handler = Handler(Looper.getMainLooper())
    val e = HashSet<j_2>()
    val f = Any()

    fun a(): Handler = handler

    fun requestReviewFlow(packageName: String, callback: c_2) {
        callback.answer(Bundle().apply { putString("package_name", packageName) })
    }
}

/**
 * The posted request: keeps source pending until task completes, then asks the service for the
 * manager's package.
 */
class f_2(private val service: h_2, private val source: j_2, private val task: j_2, private val callback: c_2) : Runnable {
    override fun run() {
        synchronized(service.f) {
            service.e.add(source)
        }
        task.a.addOnCompleteListener(MultiHolder(service, 15, source))
        service.requestReviewFlow(callback.a.b, callback)
    }
}
