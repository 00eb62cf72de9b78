/*
 * Draws a TornadoButton in a composition. Molecule rebuilds it from the button's observed UI state
 * and a theme style, then renders it with BasicButton, sending clicks to the state's onClick and
 * key events to the button's handleKeyEvent. Atom leaves all drawing to the button itself. Callers
 * call either instance like a composable function.
 */
package app.basicbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import app.res.resolveAttribute
import app.style.resolve
import app.theme.LocalTheme
import app.theme.components
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import com.obnomex.tornado.compose.molecule.button.TornadoButton

sealed class ButtonContent(
    protected val button: TornadoButton
) {

    class Molecule(
        button: com.obnomex.tornado.compose.molecule.button.TornadoButton
    ) : ButtonContent(button) {

        @Composable
        override fun invoke() {
            val state by button.uiState.collectAsState()
            // Null text stays null, so BasicButton gets no label rather than the text "null".
            val localText = state.text?.toString()
            val localIcon = state.icon
            val localOnClick = state.onClick
            val localStyle = state.style

            val buttonStyles = LocalTheme.current.components.buttons
            // Both sides are resolved in the same context so they can be compared; the branches
            // are checked in order and the first equal one wins.
            val resolvedStyle = resolveAttribute(button.context, localStyle)
            // Each theme attribute selects its style variant; anything else falls back to the default one
            val localStyleConfig: ButtonStyle = when (resolvedStyle) {
                resolveAttribute(button.context, 2130970192) -> buttonStyles.primary().resolve()
                resolveAttribute(button.context, 2130970285) -> buttonStyles.secondary().resolve()
                resolveAttribute(button.context, 2130970510) -> buttonStyles.tertiary().resolve()
                resolveAttribute(button.context, 2130970207) -> buttonStyles.accent().resolve()
                resolveAttribute(button.context, 2130970214) -> buttonStyles.neutral().resolve()
                resolveAttribute(button.context, 2130970381) -> buttonStyles.inverted().resolve()
                resolveAttribute(button.context, 2130970382) -> buttonStyles.transparent().resolve()
                resolveAttribute(button.context, 2130970380) -> buttonStyles.text().resolve()
                else -> buttonStyles.primary().resolve()
            }

            // A checked button is drawn as Selected whatever its basic state is, so isChecked true
            // with Enabled still gives Selected.
            val localBasicButtonState =
                if (button.uiState.value.isChecked) BasicButtonState.Selected else state.basicButtonState

            // Keyed on button, so the same handler is reused across recompositions until a
            // different button instance arrives.
            val keyEventHandler = remember(button) {
                { keyEvent: KeyEvent -> button.handleKeyEvent(keyEvent) }
            }

            BasicButton(
                label = localText,
                icon = localIcon,
                checkable = state.checkable,
                state = localBasicButtonState,
                styleConfig = localStyleConfig,
                onClick = localOnClick,
                modifier = Modifier.onKeyEvent(keyEventHandler),
            )
        }
    }

    class Atom(
        button: com.obnomex.tornado.compose.molecule.button.TornadoButton
    ) : ButtonContent(button) {

        @Composable
        override fun invoke() {
            // The button's own Content handles state, style and input; no theme style is applied
            // here.
            button.Content()
        }
    }

    /**
     * As an operator, a ButtonContent can be called like a function, such as content().
     */
    @Composable
    abstract operator fun invoke()
}
