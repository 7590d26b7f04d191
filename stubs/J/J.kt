/*
 * Stand-in for a platform-compat helper shrunk into package J. Its caller runs it on a view on API
 * 33 and above; nothing in the callers says what it changes, so the view is left as it is.
 */
package J

import android.view.View

object c_2 {
    @JvmStatic
    fun o(view: View) {
    }
}
