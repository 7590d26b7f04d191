/* Stand-in for an interface shrunk into package i3: handles a key event and answers through reply. */
package i3

import A0.d0_2
import android.view.KeyEvent

interface v_2 {
    fun a(keyEvent: KeyEvent, reply: d0_2)
}
