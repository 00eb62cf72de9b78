package modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.compose.calltoaction.ComponentStyleFactory
import app.focus.ModalState
import app.focus.ModalStyle

/**
 * A modal drawn from [state] in [style] (the theme's modal style, ComponentStyleFactory's kind 12, by default): the
 * title, the description, the [content], then the row of the primary, secondary and tertiary buttons that [state]
 * holds (a button without a style of its own takes the primary one).
 */
@Composable
fun ModalContent(
    state: ModalState,
    modifier: Modifier = Modifier,
    style: ModalStyle = ComponentStyleFactory(12).handle(currentComposer) as ModalStyle,
    content: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier.background(style.backgroundColor, style.shape).padding(style.gap),
        verticalArrangement = Arrangement.spacedBy(style.itemGap),
    ) {
        state.title?.let { StyledText(it, style.titleStyle) }
        state.description?.let { StyledText(it, style.descriptionStyle) }
        content?.invoke()
        Row(horizontalArrangement = Arrangement.spacedBy(style.smallButtonGap)) {
            listOf(
                state.primaryButtonState to style.primaryButtonStyle,
                state.secondaryButtonState to (style.secondaryButtonStyle ?: style.primaryButtonStyle),
                state.tertiaryButtonState to (style.tertiaryButtonStyle ?: style.primaryButtonStyle),
            ).forEach { (button, buttonStyle) ->
                if (button != null) BasicButton(button.text?.toString(), button.onClick, styleConfig = buttonStyle)
            }
        }
    }
}
