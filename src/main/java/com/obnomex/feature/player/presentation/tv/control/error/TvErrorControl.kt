/*
 * Shows an error as an alert overlay built from an ErrorControlContent state. inflateView must run
 * first, since it sets alertView, which bind and reset then use. bind calls reset before applying
 * the new state, so any field missing from the state is cleared instead of kept from an earlier
 * error. Each of the two buttons takes its label, drawable, description and click handler from an
 * optional action, and focus goes to the first button that has one.
 */
package com.obnomex.feature.player.presentation.tv.control.error

import app.contract2.ErrorControlContent
import app.contract2.ServiceContract
import app.player.control2.ControlState
import app.tornado2.toIconRef
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.tv.widget.AlertView
import app.fade.AbstractControlsOverlay as BaseControl
import drawable.icon.IconSource
import javax.inject.Inject

class TvErrorControl @Inject constructor(private val iconsHelper: IconsHelper) :
    BaseControl(), ServiceContract {

    /**
     * Set only by inflateView; calling bind or reset before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertView: AlertView

    override fun inflateView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.view_tv_alert_overlay, null).apply {
            alertView = findViewById(R.id.alert_view)
        }
    }

    override fun bind(state: ControlState) {
        // Smart-casts the state, so any other ControlState type fails here with a
        // ClassCastException.
        state as ErrorControlContent

        reset()
        alertView.setBackgroundImageDrawable(state.backgroundDrawable)
        alertView.setTitle(state.title)
        setIcon(state.icon)
        alertView.setMessage(state.message)
        setPrimaryAction(state.button1Action)
        setSecondaryAction(state.button2Action)
        alertView.setExtraDetails(state.code)

        // Focus the first available action button
        when {
            // The primary button wins: when both actions are set, only it is asked for focus.
            state.button1Action != null -> alertView.primaryButton.requestFocus()
            state.button2Action != null -> alertView.secondaryButton.requestFocus()
            else -> {
            }
        }
    }

    override fun reset() {
        super.reset()
        alertView.setBackgroundImageDrawable(null)
        setIcon(null)
        alertView.setTitle(null)
        alertView.setMessage(null)
        setPrimaryAction(null)
        setSecondaryAction(null)
        alertView.setExtraDetails(null)
    }

    /**
     * Returns false, so back presses are not consumed by this control.
     */
    override fun isBackHandled(): Boolean = false

    /** An error stays up until the user acts, so it is never auto-hidden. */
    override val isControlsEnabled: Boolean
        get() = false

    override val isLocked: Boolean
        get() = false

    private fun setIcon(icon: Icon?) {
        alertView.loadIcons(
            iconsHelper,
            icon?.let { IconSource.FromRef(it.toIconRef()) },
            null
        )
    }

    private fun setPrimaryAction(action: ErrorControlContent.ErrorAction?) {
        alertView.setPrimaryButton(action?.text, action?.drawable, action?.contentDescription)
        // A null action or runnable gives a null listener, not a no-op lambda.
        alertView.setPrimaryActionClickListener(action?.actionRunnable?.let { run -> { run() } })
    }

    private fun setSecondaryAction(action: ErrorControlContent.ErrorAction?) {
        alertView.setSecondaryButton(action?.text, action?.drawable, action?.contentDescription)
        alertView.setSecondaryActionClickListener(action?.actionRunnable?.let { run -> { run() } })
    }
}
