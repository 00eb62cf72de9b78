package app.block

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import app.callaction.DownloadIconStyle
import app.callaction.DownloadState
import app.callaction.DownloadedState
import app.callaction.FailedState
import app.form.ButtonContainer
import app.form.FormButtonContent
import app.form.FormItemCallbacks
import app.icon.ResourceIcon
import app.theme2.ColorStateUtils.localColors as LocalTornadoColors
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

/**
 * The theme colors are read when the returned lambda is composed, not when it is built.
 */
internal fun downloadIconContent(
    style: DownloadIconStyle,
    downloadState: DownloadState,
    iconRes: Int
): @Composable () -> Unit = {
    val modifier = Modifier.padding(style.padding).size(Dp(style.size))
    // Some download states take their tint from the theme instead of the style: the palette's
    // success (utility2) and error (utility1) colours.
    val themeColor: Color? = when (downloadState) {
        DownloadedState -> LocalTornadoColors.current.utility2
        FailedState -> LocalTornadoColors.current.utility1
        else -> null
    }
    val tint = themeColor ?: style.colors.contentFor(BasicButtonState.Enabled).value
    ResourceIcon(iconRes, null, modifier, tint)
}

/**
 * Each call builds a fresh lambda whose focus lives in its own composition; its button state is [buttonState].
 */
internal fun formButtonContent(
    button: FormButton,
    index: Int,
    callbacks: FormItemCallbacks,
    buttonState: MutableState<BasicButtonState>
): @Composable () -> Unit = {
    val focusRequester = remember { FocusRequester() }
    val refresh = button.action as? RefreshAction.Refresh
    if (refresh != null) {
        // The delay is in milliseconds for postDelayed; a zero or negative delay leaves the button
        // enabled.
        val delay = refresh.initialDisabledDelayInMs
        // A refresh action keeps the button disabled until its delay has elapsed.
        if (delay > 0L) {
            DisposableEffect(delay) {
                buttonState.value = BasicButtonState.Disabled
                // The re-enable runs on the main looper, and it is removed when the content
                // leaves composition.
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable { buttonState.value = BasicButtonState.Enabled }
                handler.postDelayed(runnable, delay)
                onDispose { handler.removeCallbacks(runnable) }
            }
        }
    }
    ButtonContainer {
        // The same state object is passed, so the delayed re-enable reaches the button.
        FormButtonContent(index, button, buttonState, focusRequester, callbacks)
    }
}
