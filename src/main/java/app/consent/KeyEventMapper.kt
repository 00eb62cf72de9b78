package app.consent

import android.view.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.Key
import io.reactivex.rxjava3.functions.Function
import textinput.KeyCodes
import textinput.KeyTranslator

/**
 * Wraps one function for two roles: as a [Function] it forwards values to it, as a
 * [KeyTranslator] it uses it to test for the shortcut modifier. [kind] tells which role
 * the instance was created for.
 */
class KeyEventMapper(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val predicate: (Any?) -> Any?
) : Function<Any, Any>, KeyTranslator {

    /** Returns the command code for [keyEvent], or 0 when the event maps to none. */
    override fun translateKey(keyEvent: KeyEvent): Int =
        if (predicate(androidx.compose.ui.input.key.KeyEvent(keyEvent)) as Boolean && keyEvent.isShiftPressed) {
            // This branch comes before the plain-modifier one, so modifier+Shift+Z yields 47, the
            // same code as modifier+Y, instead of 46. Any other shifted key with the modifier
            // yields 0.
            if (Key(keyEvent.keyCode) == KeyCodes.Z) {
                47
            } else {
                0
            }
        } else if (predicate(androidx.compose.ui.input.key.KeyEvent(keyEvent)) as Boolean) {
            // The predicate may run twice per event. This branch reads the Compose event's key,
            // while the other branches use Key(keyEvent.keyCode).
            val key = androidx.compose.ui.input.key.KeyEvent(keyEvent).key
            when {
                (key == KeyCodes.C || key == KeyCodes.Insert) -> {
                    17
                }
                key == KeyCodes.V -> 18
                key == KeyCodes.X -> 19
                key == KeyCodes.A -> 26
                key == KeyCodes.Y -> 47
                key == KeyCodes.Z -> 46
                else -> 0
            }
        } else {
            // Ctrl without the predicate matching maps to nothing, so Ctrl+arrow is never read as
            // a plain move.
            if (keyEvent.isCtrlPressed) {
                0
            } else if (keyEvent.isShiftPressed) {
                when (Key(keyEvent.keyCode)) {
                    KeyCodes.Left -> 27
                    KeyCodes.Right -> 28
                    KeyCodes.Up -> 29
                    KeyCodes.Down -> 30
                    KeyCodes.PageUp -> 31
                    KeyCodes.PageDown -> 32
                    KeyCodes.Home -> 39
                    KeyCodes.End -> 40
                    // Shift+Insert shares 18 with modifier+V and the Paste key.
                    KeyCodes.Insert -> 18
                    else -> 0
                }
            } else {
                when (Key(keyEvent.keyCode)) {
                    KeyCodes.Left -> 1
                    KeyCodes.Right -> 2
                    KeyCodes.Up -> 11
                    KeyCodes.Down -> 12
                    KeyCodes.PageUp -> 13
                    KeyCodes.PageDown -> 14
                    KeyCodes.Home -> 7
                    KeyCodes.End -> 8
                    KeyCodes.Enter -> 44
                    KeyCodes.Backspace -> 20
                    KeyCodes.Delete -> 21
                    // The dedicated Paste, Cut and Copy keys reuse the codes of modifier+V, X and
                    // C.
                    KeyCodes.Paste -> 18
                    KeyCodes.Cut -> 19
                    KeyCodes.Copy -> 17
                    KeyCodes.Tab -> 45
                    else -> 0
                }
            }
        }

    /**
     * In the Function role, values go straight to the wrapped function, unchanged.
     */
    override fun apply(o: Any): Any = predicate(o)!!
}
