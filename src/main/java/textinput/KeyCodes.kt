package textinput

import androidx.compose.ui.input.key.Key

/**
 * The keys that the text input key mappings look for, as Compose keys of their Android key codes.
 */
object KeyCodes {
    val A: Key = Key.A
    val C: Key = Key.C
    val V: Key = Key.V
    val X: Key = Key.X
    val Y: Key = Key.Y
    val Z: Key = Key.Z
    val Left: Key = Key.DirectionLeft
    val Right: Key = Key.DirectionRight
    val Up: Key = Key.DirectionUp
    val Down: Key = Key.DirectionDown
    val PageUp: Key = Key.PageUp
    val PageDown: Key = Key.PageDown
    val Home: Key = Key.MoveHome
    val End: Key = Key.MoveEnd
    val Insert: Key = Key.Insert
    val Enter: Key = Key.Enter
    val Backspace: Key = Key.Backspace
    val Delete: Key = Key.Delete
    val Paste: Key = Key.Paste
    val Cut: Key = Key.Cut
    val Copy: Key = Key.Copy
    val Tab: Key = Key.Tab
}
