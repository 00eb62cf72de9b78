package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.basicbutton.BasicButton
import app.basicbutton.ButtonVariants
import app.style.resolve

/**
 * A button in the primary look of the context's Android theme (ButtonVariants, the buttons that
 * AppTheme's components carry), labelled [text].
 */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val buttons = remember(context) { ButtonVariants(context) }
    BasicButton(text, onClick, modifier, buttons.primary().resolve())
}
