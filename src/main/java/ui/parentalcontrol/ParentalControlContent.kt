/*
 * Draws a parental-control block inside a column, made of an optional themed badge icon, an inner
 * column filled by a call-to-action lambda, an optional description and an optional button. Each
 * optional part appears only when its inputs are present. When the button is drawn, a launched
 * effect receives the same focus requester that is attached to the button.
 */
package ui.parentalcontrol

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.atom.DrawableIcons
import app.atom.StyledText
import app.basicbutton.BasicButton
import app.column.TornadoColumn
import androidx.compose.runtime.currentComposer
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import app.tornado.CallToActionLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size

class ParentalControlContent(
    private val badgeCount: Int?,
    private val style: ParentalControlInfoStyle,
    private val message: String?,
    private val action: (() -> Unit)?,
    private val buttonText: String?,
    private val focusRequester: FocusRequester,
    private val iconUrl: String?,
    private val contentDescription: String?
) {

    @Composable
    public operator fun ColumnScope.invoke() {
        // The icon style sizes the badge square to its height and supplies its tint.
        val it = style.iconStyle
        if (badgeCount != null) {
            DrawableIcons.themedIcon(
                badgeCount,
                null,
                Modifier.size(it.height),
                it.tint,
                null
            )
        }
        TornadoColumn(
            style.innerColumnStyle,
            Modifier.fillMaxWidth(1.0f),
        ) {
            // The lambda is invoked directly with this column scope and the current composer, so
            // it composes inline inside the inner column.
            CallToActionLambda(
                iconUrl,
                style,
                contentDescription,
                2
            )(this, currentComposer, 0)
        }
        // Null and empty messages both skip the description text.
        if (!(message == null || message.length == 0)) {
            StyledText(message, style.descriptionStyle)
        }
        // The button needs an action, a label and a button style together. If the style has no
        // buttonStyle, the button stays hidden even when an action is given.
        if (action != null && buttonText != null && style.buttonStyle != null) {
            BasicButton(
                buttonText,
                action,
                Modifier.focusRequester(focusRequester),
                style.buttonStyle,
                BasicButtonState.Enabled,
                null,
                false,
                null,
                null
            )
            // Moves focus to the button once it is shown
            LaunchedEffect(Unit, BlockLayout(focusRequester, null))
        }
    }
}
