package app.ui.layout

import O0.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density

/**
 * A slot descriptor with optional [action], an [alignment] and the slot [content].
 *
 * @property action Optional action.
 * @property alignment Alignment value.
 * @property content The composable slot content.
 */
class ContentSlot(
    val action: Function1<@ParameterName("value") Any?, Unit>? = null,
    val alignment: x_2 = x_2.b,
    val content: @Composable (Density, String) -> Unit,
)
