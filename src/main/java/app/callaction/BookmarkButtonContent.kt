/*
 * Renders a call-to-action button from a CallToActionState and a style. invoke attaches the focus
 * requester, a D-pad key handler and a minimum height to the caller's modifier. It replaces the
 * button's accessibility semantics with the descriptions held in the state, then passes the
 * style's shape, colors, border and padding to BasicButton. The button's content is the label
 * layout built from the state's text and the optional content slot.
 */
package app.callaction

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.focus.focusRequester
import app.widget.BasicButton
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionLabel
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionLayout
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle

/**
 * Clickable button content, handling focus, key and click events.
 */
class BookmarkButtonContent(
    private val state: CallToActionState,
    private val modifier: Modifier,
    private val focusRequester: FocusRequester,
    private val interactionSource: MutableInteractionSource,
    private val style: CallToActionStyle,
    private val onClick: () -> Unit,
    private val ripple: Indication?,
    private val content: (@Composable () -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        val basicButtonState = state.buttonState
        val focusModifier = modifier.focusRequester(focusRequester)
        val dpadInterceptor = state.dpadNavigationInterceptor
        // The handler is remembered with the interceptor as its key, so it is rebuilt only when
        // the state supplies a different interceptor, not on every recomposition.
        val keyEventsHandler = remember(dpadInterceptor) { DpadKeyHandler(dpadInterceptor) }
        BasicButton(
            onClick = onClick,
            modifier = focusModifier
                .onKeyEvent(keyEventsHandler)
                .heightIn(min = style.height)
                .clearAndSetSemantics {
                    state.contentDescription?.let { contentDescription = it }
                    state.stateDescription?.let { stateDescription = it }
                },
            state = basicButtonState,
            shape = style.shape,
            basicButtonColors = style.colors,
            borderStroke = style.border,
            contentPadding = style.padding,
            interactionSource = interactionSource,
            ripple = ripple,
        ) {
            CallToActionLayout(style) { CallToActionLabel(style, state.text, content) }
        }
    }
}
