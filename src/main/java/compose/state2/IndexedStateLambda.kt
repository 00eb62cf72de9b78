package compose.state2

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

// state 0 runs as a composable group, any other state ignores its arguments; both return the style.
class IndexedStateLambda(
    val index: TextStyle,
    val state: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (state) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                composer.startReplaceGroup(-706372335)
                composer.endReplaceGroup()
                return index
            }
            else -> {
                // The casts still throw ClassCastException on wrong argument types, even though
                // neither value is used here.
                p1 as Int
                p2 as TextStyle
                return index
            }
        }
    }
}
