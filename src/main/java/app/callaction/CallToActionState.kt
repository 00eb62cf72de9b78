/*
 * Bundles, as one immutable value, what describes a call-to-action button: enabled state,
 * accessibility texts, label, icon, click and D-pad handling, and optional download progress.
 */
package app.callaction

import app.basicbutton.IconItem
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import app.compose4.DpadNavigationInterceptor
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
/**
 * Every field has a default, so CallToActionState() is an enabled, unchecked button without
 * handlers; progressAnimation defaults to a 1000 ms linear tween.
 */
data class CallToActionState(
    val buttonState: BasicButtonState = BasicButtonState.Enabled,
    val contentDescription: String? = null,
    val downloadState: DownloadState? = null,
    val dpadNavigationInterceptor: DpadNavigationInterceptor? = null,
    val onClick: (() -> Unit)? = null,
    val icon: IconItem? = null,
    val isChecked: Boolean = false,
    val progress: Float? = null,
    val progressAnimation: AnimationSpec<Float> =
        tween(durationMillis = 1000, easing = LinearEasing),
    val stateDescription: String? = null,
    val text: CharSequence? = null,
)
