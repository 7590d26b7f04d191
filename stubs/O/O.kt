/*
 * Stand-in for a content observer shrunk into package O and told apart by a tag: tag 1 marks the
 * settings cache (y1_2) for a reset on any change.
 */
package O

import android.database.ContentObserver
import com.google.android.gms.internal.measurement.y1_2

class a_2(private val tag: Int, private val target: Any) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        when (tag) {
            1 -> (target as y1_2).a.set(true)
        }
    }
}
