package textinput

import android.view.KeyEvent

/**
 * Turns a key event of a text field into the code of the text command it stands for.
 */
interface KeyTranslator {
    /** Returns the command code for [keyEvent], or 0 when the event maps to none. */
    fun translateKey(keyEvent: KeyEvent): Int
}
