/*
 * Android view that draws a call-to-action button with Compose. Text, icon, progress, download
 * state, enabled state and click action are all kept in one CallToActionState flow. Property
 * setters copy changes into that flow, and Content collects it, so each update recomposes
 * CallToActionContent. Download progress is also stored as a separate fraction. The status
 * property maps between DownloadViewState and the state's download variants, and fills Downloading
 * and Paused with that stored fraction. The click action lives in the state and is invoked by the
 * key listener set in init, rather than through the View's click listener.
 */
package com.obnomex.tornado.compose.molecule.calltoaction

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.annotation.AttrRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.basicbutton.IconItem
import app.basicbutton.SingleIcon
import app.callaction.CallToActionState
import app.callaction.DownloadedState
import app.callaction.Downloading
import app.callaction.FailedState
import app.callaction.IdleState
import app.callaction.Paused
import app.callaction.PreparingState
import app.compose4.DpadNavigationInterceptor
import app.style.resolve
import app.theme.LocalTheme
import app.theme.components
import app.theme.TornadoTheme
import com.obnomex.tornado.compose.R
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

open class CallToActionView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr: Int = defaultStyle
) : AbstractComposeView(ctx, attributeSet, defStyleAttr) {


    private val mutableState = MutableStateFlow(CallToActionState())
    private val uiState = mutableState.asStateFlow()

    /**
     * Progress as a 0..1 fraction, kept outside the state so that a later switch to DOWNLOADING or
     * PAUSED picks up the last value.
     */
    private var downloadFraction: Float = 0.0F
    /**
     * Set once in init to the style attribute from attributeSet, unless it is 0 or absent, in
     * which case defStyleAttr is used.
     */
    var style: Int

    var text: CharSequence?
        get() = uiState.value.text
        set(value) { mutableState.update { it.copy(text = value) } }

    var downloadProgress: Int
        get() = (downloadFraction * 100).toInt()
        set(value) {
            // Converts an integer percent to a fraction, for example 25 gives 0.25.
            downloadFraction =  value / 100f
            val state = uiState.value
            // The state is updated only while it is already Downloading. In any other status, the
            // fraction is only stored until status becomes DOWNLOADING or PAUSED.
            if (state.downloadState is Downloading) {
                mutableState.update { it.copy(downloadState = Downloading(downloadFraction)) }
            }
        }

    var progress: Float?
        get() = uiState.value.progress
        set(value) { mutableState.update { it.copy(progress = value) } }

    var icon: IconItem?
        get() = uiState.value.icon
        set(value) { mutableState.update { it.copy(icon = value) } }

    var status: DownloadViewState?
        get() {
            // IdleState, PreparingState and DownloadedState are matched by equality, while the
            // other variants are matched by type.
            return when (uiState.value.downloadState) {
                IdleState -> DownloadViewState.DOWNLOADABLE
                PreparingState -> DownloadViewState.PREPARING
                is Downloading -> DownloadViewState.DOWNLOADING
                is Paused -> DownloadViewState.PAUSED
                is FailedState -> DownloadViewState.ERROR
                DownloadedState -> DownloadViewState.DOWNLOADED
                // null, no download state
                else -> null
            }
        }
        set(value) {

            // Paused takes whatever fraction was last stored, because downloadProgress writes to
            // the state only while it is Downloading.
            val state = when (value) {
                DownloadViewState.DOWNLOADABLE -> IdleState
                DownloadViewState.PREPARING -> PreparingState
                DownloadViewState.DOWNLOADING -> Downloading(downloadFraction)
                DownloadViewState.PAUSED -> Paused(downloadFraction)
                DownloadViewState.ERROR -> FailedState
                DownloadViewState.DOWNLOADED -> DownloadedState
                // Null clears the download state, and the getter then returns null.
                null -> null
            }
            mutableState.update { it.copy(downloadState = state) }
        }

    var dpadNavigationInterceptor: DpadNavigationInterceptor?
        get() = uiState.value.dpadNavigationInterceptor
        set(value) { mutableState.update { it.copy(dpadNavigationInterceptor = value) } }

    init {
        // Set these before processing the attributes
        isFocusable = false
        isClickable = false
        style = attributeSet?.styleAttribute?.takeIf { it != 0 } ?: defStyleAttr
        val a = context.obtainStyledAttributes(
            attributeSet, R.styleable.CheckAttrs, defStyleAttr, 0,
        )

        val text = a.getString(R.styleable.CheckAttrs_text)
        val iconResourceId = a.getResourceId(R.styleable.CheckAttrs_icon, 0)
        val icon = if (iconResourceId != 0) SingleIcon(iconResourceId) else null
        // Enabled defaults to true. It sets only the state's buttonState, not the View's enabled
        // flag, although isEnabled below checks both.
        val buttonEnabled = a.getBoolean(R.styleable.CheckAttrs_android_enabled, true)
        mutableState.update { it.copy(text = text, icon = icon, buttonState = if (buttonEnabled) BasicButtonState.Enabled else BasicButtonState.Disabled) }
        a.recycle()

        // Releasing center or enter runs the state's onClick. The key is never consumed, so it
        // still reaches the default handling.
        setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                uiState.value.onClick?.invoke()
            }
            false
        }
    }

    /**
     * Returns true only when both the View flag and the state's buttonState are enabled.
     */
    final override fun isEnabled(): Boolean {
        return super.isEnabled() && uiState.value.buttonState == BasicButtonState.Enabled
    }

    fun setChecked(value: Boolean) {
        mutableState.update { it.copy(isChecked = value) }
    }

    override fun setEnabled(enabled: Boolean) {
        // Updates the state first and then the View flag, so both values read by isEnabled change
        // together.
        mutableState.update { it.copy(buttonState = if (enabled) BasicButtonState.Enabled else BasicButtonState.Disabled) }
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener lives only in the state. Passing null to super keeps the View from calling
        // any listener itself, but View.setOnClickListener still makes the view clickable for any
        // argument, including null.
        mutableState.update { it.copy(onClick = { l?.onClick(this) }) }
        super.setOnClickListener(null)
    }

    companion object {
        @AttrRes
        val defaultStyle = R.attr.callAction_default_style
    }

    @Composable
    final override fun Content() {
        TornadoTheme {
            // collectAsState subscribes to the flow, so each update recomposes the content. The
            // style comes from the theme's primary callToAction style, not from the style field.
            // remember keeps the same interaction source across recompositions.
            CallToActionContent(
                state = uiState.collectAsState(CallToActionState()).value,
                style = LocalTheme.current.components.callToAction.primary().resolve(),
                interactionSource = remember { MutableInteractionSource() },
                modifier = Modifier,
            )
        }
    }
}
