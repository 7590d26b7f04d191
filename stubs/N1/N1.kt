/*
 * Stand-in for two classes of the engine's embedding shrunk into package N1: g, only passed along,
 * and k_2, which turns key code points into characters, combining a dead accent with the next key.
 */
package N1

import android.view.KeyCharacterMap

class g

class k_2 {
    private var accent = 0

    fun c(codePoint: Int): Char? {
        if (codePoint == 0) {
            return null
        }
        if (codePoint and KeyCharacterMap.COMBINING_ACCENT != 0) {
            accent = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            return accent.toChar()
        }
        if (accent != 0) {
            val combined = KeyCharacterMap.getDeadChar(accent, codePoint)
            accent = 0
            if (combined != 0) {
                return combined.toChar()
            }
        }
        return codePoint.toChar()
    }
}
