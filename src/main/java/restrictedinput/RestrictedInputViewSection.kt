package restrictedinput

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.atom.StyledText
import app.theme2.ColorStateUtils
import app.theme2.TornadoColors
import app.typography.TextTypography
import app.typography.bold
import app.typography.regular
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.molecule.RestrictedInputView.RestrictedInputState
import config.RestrictedInputBoxes
import config.RestrictedInputStyle
import typography.TypographyStyle

/**
 * RestrictedInputView's content: a text field drawn as one box per expected character
 * (RestrictedInputBoxes) with the error message under it. Text longer than the expected length is
 * refused; each accepted edit goes to [onTextEntered], and the code goes to [onConfirmationCode]
 * once it fills every box (or on the keyboard's done action when it does).
 *
 * The view holds no typed text (its onTextEntered only clears the error), so the field keeps it,
 * and takes the view's value again when the view sets another value or shows a new error (a wrong
 * code empties the boxes). The field takes focus when the view asks for the keyboard.
 */
@Composable
fun RestrictedInputViewSection(
    state: State<RestrictedInputState>,
    onConfirmationCode: (String) -> Unit,
    onTextEntered: (String) -> Unit,
) {
    val current = state.value
    val style = restrictedInputStyle(ColorStateUtils.localColors.current)
    var text by remember { mutableStateOf(current.value) }
    LaunchedEffect(current.value) { text = current.value }
    LaunchedEffect(current.errorMessage) { if (current.errorMessage != null) text = current.value }
    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(current.shouldShowKeyboard) {
        if (current.shouldShowKeyboard) focusRequester.requestFocus()
    }
    Column {
        BasicTextField(
            value = text,
            onValueChange = { entered ->
                if (entered.length <= current.length) {
                    text = entered
                    current.onValueChange(entered)
                    onTextEntered(entered)
                    if (entered.length == current.length) onConfirmationCode(entered)
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused.value = it.isFocused },
            keyboardOptions = current.keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { if (text.length == current.length) onConfirmationCode(text) }),
            singleLine = true,
            cursorBrush = style.cursorBrush,
            decorationBox = { RestrictedInputBoxes(style, current.length, text, isFocused) },
        )
        val error = current.errorMessage
        if (!error.isNullOrEmpty()) {
            StyledText(error, style.errorTextStyle, Modifier.padding(style.errorTextPadding))
        }
    }
}

/**
 * No restricted-input style is given anywhere in the tree: like the alert view's, it takes the
 * theme colours in scope and the base type family. Boxes of 40 dp with 8 dp between them (the
 * sizes RestrictedInputBoxes' comment counts with), 48 dp high; the empty boxes outlined in the
 * secondary colour, the next one to fill in the primary colour; the characters bold 24 sp, the
 * error regular 14 sp in the error colour.
 */
private fun restrictedInputStyle(colors: TornadoColors) = RestrictedInputStyle(
    cursorBrush = SolidColor(colors.primary),
    boxShape = RoundedCornerShape(4.dp),
    boxDefaultBorder = BorderStroke(1.dp, colors.secondary),
    boxNextBorder = BorderStroke(2.dp, colors.primary),
    boxBackgroundColor = colors.tertiary,
    boxContentColor = colors.primary,
    boxTextStyle = TornadoTextStyle(TypographyStyle(bold(TextTypography.DisplayLarge).copy(fontSize = 24.sp, lineHeight = 32.sp)), colors.primary),
    errorTextStyle = TornadoTextStyle(TypographyStyle(regular(TextTypography.DisplayLarge).copy(fontSize = 14.sp, lineHeight = 20.sp)), colors.utility1),
    boxWidth = 40.dp,
    boxHeight = 48.dp,
    spaceBetweenBoxes = 8.dp,
    errorTextPadding = PaddingValues(top = 8.dp),
)
