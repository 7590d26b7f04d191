/* Stand-in for an interface shrunk into package S0: takes a bundle and a D0.m_2. */
package S0

import android.os.Bundle

interface M_2 {
    fun b(bundle: Bundle?, m: D0.m_2)
}
