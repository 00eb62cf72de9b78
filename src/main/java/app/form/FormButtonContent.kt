@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.basicbutton.BasicButton
import app.basicbutton.ButtonStyle
import app.theme.LocalTheme
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * Where a form item's view sends the actions of its buttons and links.
 */
fun interface FormItemCallbacks {
    fun onFormAction(action: FormAction)
}

/**
 * Holds a form button as wide as the form.
 */
@Composable
fun ButtonContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth()) {
        content()
    }
}

/**
 * A form button in the theme's button look for its style (primary, secondary, a link as the ghost
 * button), in [buttonState]. A click runs the button's own side effect, then sends its action. A
 * button built focused ([FormButton.isFocused]) takes the focus when first drawn. [index] is its
 * place in the form.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER")
@Composable
fun FormButtonContent(
    index: Int,
    button: FormButton,
    buttonState: MutableState<BasicButtonState>,
    focusRequester: FocusRequester,
    callbacks: FormItemCallbacks,
) {
    val buttons = LocalTheme.current.getTheme().button
    val composer = currentComposer
    val style = when (button.style) {
        FormButtonStyle.PRIMARY -> buttons.createPrimary(composer)
        FormButtonStyle.SECONDARY -> buttons.createSecondary(composer as ComposerImpl)
        FormButtonStyle.LINK -> buttons.createGhost(composer as ComposerImpl)
    }.handle(composer) as ButtonStyle
    BasicButton(
        label = button.title,
        onClick = {
            button.clickListener?.invoke()
            callbacks.onFormAction(button.action)
        },
        modifier = Modifier.fillMaxWidth(),
        styleConfig = style,
        state = buttonState.value,
        focusRequester = focusRequester,
    )
    if (button.isFocused) {
        LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    }
}
