/*
 * Android view hosting the Compose player pill: text, icon attribute, progress and its animation
 * spec live in one immutable PillState inside a MutableStateFlow, and each property setter
 * replaces that state with a copy that changes a single field. The read-only scope flow exposes
 * the state to PlayerPillContent, which receives the view itself when Content composes under the
 * app theme. Construction reads the XML style attribute once to fill the style field.
 */
package com.obnomex.tornado.tv.compose.molecule.player.pill

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationSpec
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import app.player.pill.PlayerPillContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.resources.StyleableAttributes
import app.theme.TornadoTheme as AppTheme

class PlayerPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE_ATTR,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default style attribute passed to the superclass and to obtainStyledAttributes, and the
         * initial style of PillState.
         */
        private const val DEFAULT_STYLE_ATTR = 2130970194
    }

    internal data class PillState(
        val firstText: String? = null,
        val secondText: String? = null,
        val iconAttrId: Int? = null,
        val progress: Float = 0f,
        val progressAnimation: AnimationSpec<Float> = tween(),
        val style: Int = DEFAULT_STYLE_ATTR,
    )

    private val state = MutableStateFlow(PillState())
    internal val scope: StateFlow<PillState> = state.asStateFlow()

    var firstText: String?
        get() = scope.value.firstText
        set(value) {
            // scope mirrors state, so the copy keeps every other field from the latest value.
            state.value = scope.value.copy(firstText = value)
        }

    var secondText: String?
        get() = scope.value.secondText
        set(value) {
            state.value = scope.value.copy(secondText = value)
        }

    var iconAttrId: Int?
        get() = scope.value.iconAttrId
        set(value) {
            state.value = scope.value.copy(iconAttrId = value)
        }

    var progress: Float
        get() = scope.value.progress
        set(value) {
            state.value = scope.value.copy(progress = value)
        }

    var progressAnimation: AnimationSpec<Float>
        get() = scope.value.progressAnimation
        set(value) {
            state.value = scope.value.copy(progressAnimation = value)
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.playerPillView, defStyleAttr, 0)
        // A style attribute of 0 means no style was set in XML, so it is ignored and the existing
        // style stays, as it also does when attrs is null.
        state.update {
            it.copy(
                style = attrs?.styleAttribute?.takeIf { style -> style != 0 } ?: it.style,
            )
        }
        typedArray.recycle()
    }

    @Composable
    override fun Content() {
        AppTheme {
            PlayerPillContent(this@PlayerPillView)()
        }
    }
}
