package app.tornado

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.atom.StyledText
import app.callaction.CallToActionState
import app.ui.card.CardStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionContent
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionLayout
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import ui.parentalcontrol.ParentalControlInfoStyle

/**
 * Composable content shared by several Tornado layouts; [kind] selects what is rendered:
 * 0 and 2 fill a column, 1 and the rest fill a row.
 */
class CallToActionLambda : (Any?, Any?, Any?) -> Unit {

    /**
     * Sets the meaning of the three untyped slots. 0 is three composables, 1 is a CardStyle with
     * image and text, 2 is a title, a ParentalControlInfoStyle and a message, and any other value
     * is a CallToAction.
     */
    val kind: Int
    val style: Any?
    val payload: Any?
    val content: Any?

    constructor(
        style: CallToActionStyle,
        payload: CallToActionState,
        content: @Composable () -> Unit,
    ) {
        // 3 matches none of 0 to 2, so this constructor always selects the CallToAction branch.
        kind = 3
        this.style = style
        this.payload = payload
        this.content = content
    }

    /**
     * Argument order here is content, style, payload, unlike the typed constructor. Each slot must
     * hold the type its kind casts it to, or Content throws ClassCastException when composed.
     */
    constructor(content: Any?, style: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.content = content
        this.style = style
        this.payload = payload
    }

    override fun invoke(column: Any?, composer: Any?, changed: Any?) {
        // Runs the body as a composable lambda with the caller's composer.
        val body: @Composable (Any?) -> Unit = { scope -> Content(scope) }
        // This relies on a one-parameter composable lambda (a ComposableLambda) being callable with
        // the composer and changed flags appended. composer must be a Composer and changed an Int.
        (body as ComposableLambda)(column, composer as Composer, changed as Int)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(scope: Any?) {
        when (kind) {
            0 -> {
                val _content = content as @Composable () -> Unit
                val _text = style as @Composable () -> Unit
                val _image = payload as @Composable () -> Unit
                _content()
                _text()
                _image()
            }
            1 -> {
                val cardStyle = content as CardStyle
                val _image = style as @Composable () -> Unit
                val _text = payload as @Composable () -> Unit
                // scope must be a RowScope here, because weight is only available inside it.
                with(scope as RowScope) {
                    // Two weighted slots, each padded by the style's spacing on its inner side.
                    Box(Modifier.weight(1f, fill = false).padding(end = cardStyle.containerHGap)) {
                        _image()
                    }
                    Box(Modifier.weight(1f, fill = false).padding(start = cardStyle.containerHGap)) {
                        _text()
                    }
                }
            }
            2 -> {
                val title = content as String?
                val infoStyle = style as ParentalControlInfoStyle
                val message = payload as String?
                if (!title.isNullOrEmpty()) {
                    StyledText(text = title, style = infoStyle.titleStyle)
                }
                if (!message.isNullOrEmpty()) {
                    StyledText(text = message, style = infoStyle.messageStyle)
                }
            }
            else -> {
                val callToActionStyle = style as CallToActionStyle
                val state = payload as CallToActionState
                val _content = content as @Composable () -> Unit
                // The call to action's layout (row or column at the style's spacing): the button
                // for the state, then the content.
                CallToActionLayout(callToActionStyle) {
                    CallToActionContent(
                        style = callToActionStyle,
                        state = state,
                        interactionSource = remember { MutableInteractionSource() },
                        modifier = Modifier,
                    )
                    _content()
                }
            }
        }
    }
}
