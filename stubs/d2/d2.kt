/*
 * Stand-in for the Play services task classes (shrunk into package d2): a task that completes once
 * with a result or an exception, its completion source, and its listeners.
 */
package d2

/** Told when a task completes. */
interface d_2 {
    fun w(task: i_2)
}

/** Told the result of a successful task. */
interface f_2 {
    fun onSuccess(result: Any?)
}

/** The task type. */
abstract class i_2

class r_2 : i_2() {
    var isComplete = false
        private set
    var result: Any? = null
        private set
    var exception: Exception? = null
        private set
    private val listeners = ArrayList<d_2>()

    /** A listener added after completion is told at once. */
    fun addOnCompleteListener(listener: d_2) {
        synchronized(this) {
            if (!isComplete) {
                listeners.add(listener)
                return
            }
        }
        listener.w(this)
    }

    /** Completes the task unless it is complete already; false then. */
    internal fun complete(result: Any?, exception: Exception?): Boolean {
        synchronized(this) {
            if (isComplete) {
                return false
            }
            isComplete = true
            this.result = result
            this.exception = exception
        }
        for (listener in listeners) {
            listener.w(this)
        }
        return true
    }
}

/** The completion source of task a: b completes it with a result, c fails it; each only once. */
class j_2 {
    val a = r_2()

    fun b(result: Any?) = a.complete(result, null)

    fun c(exception: Exception) = a.complete(null, exception)
}
