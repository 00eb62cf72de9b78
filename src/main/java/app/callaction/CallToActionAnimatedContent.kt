/*
 * Picks the checked or unchecked icon id of a CheckableIcon from isChecked and renders it with the
 * given icon style and button state. The scope parameter matches the signature of an
 * AnimatedContent content lambda.
 */
package app.callaction

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.leanback.transition.c_2
import app.basicbutton.CheckableIcon
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * Animated content wrapper that switches between the checked and unchecked icon.
 */
class CallToActionAnimatedContent(
    private val icons: CheckableIcon,
    private val style: CallToActionIconStyle,
    private val state: BasicButtonState,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isChecked: Boolean) {
        val iconId = if (isChecked) {
            icons.checkedIconId
        } else {
            icons.uncheckedIconId
        }
        c_2.g(iconId, style, null, state)
    }
}
