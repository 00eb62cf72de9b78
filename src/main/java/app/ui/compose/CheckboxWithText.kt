/*
 * Renders a checkbox and its label as one row that is both the toggle target and the single
 * accessibility node. The inner Checkbox gets no click handler, and its semantics and the label's
 * are cleared, so taps and screen readers act on the row alone. One interaction source feeds focus
 * to the row, the checkbox and an animated circle drawn behind the checkbox. Separately,
 * getParcelableCompat reads a typed Parcelable from a Bundle on old and new API levels, returning
 * null when the stored value is missing or of another class.
 */
package app.ui.compose

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import app.atom.StyledText
import androidx.compose.material3.Checkbox
import app.compose4.focusable
import app.theme2.ColorStateUtils.localColors as LocalColors
import app.theme.LocalTheme as ThemeKey

/**
 * Checkbox with a text label; the whole row toggles the value.
 */
@Composable
fun drawCheckboxWithText(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The same source goes to focusable and the Checkbox and is read here for focus, so all three
    // follow one focus state.
    val interactionSource = remember { MutableInteractionSource() }
    // Recomposes on focus changes and sets the target of the fade below.
    val focused by interactionSource.collectIsFocusedAsState()
    // Supplies the checkbox size used for the highlight box and the label's text style.
    val styleLegacy = ThemeKey.current.getTheme().checkboxWithTextForm.createCheckboxStyle(currentComposer)
    val cbDescription: String
    // For text "Remember me" and checked true the row reads "Remember me. Checked"; state alone
    // also becomes the state description.
    val state = if (checked) "Checked" else "Unchecked"
    cbDescription = "$text. $state"
    // Fades the highlight in on focus and out on blur over 200 ms instead of switching at once.
    val focusAlpha by animateFloatAsState(
        targetValue = if (focused) 1f else 0f,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearOutSlowInEasing
        ),
        label = "focusAnimation"
    )
    // The animated alpha is applied on top of this 30% colour, so the fully focused circle stays
    // translucent.
    val rippleColor = LocalColors.current.primary.copy(alpha = 0.3f)
    Row(
        modifier = modifier.testTag("CheckboxWithText").focusable(
            interactionSource = interactionSource
        )
            // Interaction
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChange
            )
            // Accessibility: the row reads as "<text>. Checked/Unchecked"
            .semantics {
                contentDescription = cbDescription
                stateDescription = state
            }
            .padding(end = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checkbox with a focus highlight drawn behind it
        Box(
            modifier = Modifier
                .size(styleLegacy.checkboxSize * 2)
                .drawBehind { drawCircle(color = rippleColor, alpha = focusAlpha) }
                .clearAndSetSemantics { },
            contentAlignment = Alignment.Center
        ) {
            // With onCheckedChange null, a tap anywhere on the row flips the value once, through
            // toggleable. The box around it is twice checkboxSize, so a 20 dp size gives a 40 dp
            // circle ringing the checkbox.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.testTag("Checkbox"),
                interactionSource = interactionSource
            )
        }
        // Label
        StyledText(
            text = text,
            style = styleLegacy.textStyle,
            modifier = Modifier
                .testTag("CheckboxText")
                .clearAndSetSemantics { }
        )
    }
}

/**
 * The cast to T cannot be checked at runtime because T is erased; the isInstance test below guards
 * it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? {
    // API 34 and up offers a typed getter that checks the class itself.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        bundle.getParcelable(key, clazz)
    } else {
        // Older releases only have the untyped getter.
        @Suppress("DEPRECATION")
        val obj = bundle.getParcelable<Parcelable>(key)
        // A missing key yields null, which isInstance rejects, so both a missing and a mistyped
        // value return null rather than failing later.
        if (clazz.isInstance(obj)) obj as T else null
    }
}
