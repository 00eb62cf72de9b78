package compose.state2

import androidx.compose.ui.text.TextStyle

// Picks a text style by level; levels 0 and 4 share the first one.
class StateSelector(
    val defaultValue: TextStyle,
    val pressedValue: TextStyle,
    val focusedValue: TextStyle,
    val disabledValue: TextStyle,
    val errorValue: TextStyle,
    val fallbackValue: TextStyle
) : Function2<Int, TextStyle, TextStyle> {
    /**
     * p2 is never read. Levels outside 0..5, including negatives, get the last style.
     */
    override fun invoke(p1: Int, p2: TextStyle): TextStyle = when (p1) {
        0 -> defaultValue
        1 -> pressedValue
        2 -> focusedValue
        3 -> disabledValue
        4 -> defaultValue
        5 -> errorValue
        else -> fallbackValue
    }
}
