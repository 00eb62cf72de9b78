package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.basicbutton.BasicButton
import app.style.resolve
import app.theme.LocalTheme

/**
 * A button in the theme's primary look, labelled [text].
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BasicButton(text, onClick, modifier, LocalTheme.current.components.buttons.primary().resolve())
}
