/*
 * Shows the parental code prompt as a player control overlay and passes each entered code to a
 * listener. inflateView looks up the FragmentManager and binds the views. createView sets up a
 * four-digit numeric password input whose submit goes to pendingCode. bind fills in the message
 * and the forgotten-code button and stores the listener, and reset returns everything to an empty
 * input. The view fields are lateinit and are assigned only in inflateView, so every other member
 * that touches them needs inflateView to have run first.
 */
package com.obnomex.feature.player.presentation.tv.control.parentalcode

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.molecule.RestrictedInputView
import app.fade.AbstractControlsOverlay as BaseControl
import dialog.ForgottenCodeDialog
import app.parental.ParentalCodeControlContent
import app.parental.PlayerEvents
import app.parental.PlayerListener
import app.player.control2.ControlState
import app.view.setTextOrHide
import ui.view2.RestrictedInputCallbacks
import javax.inject.Inject

/**
 * Player control that asks for the parental code. It does not consume Back itself (isBackHandled is
 * false). Each entered code goes to the listener handed in by the last showState.
 */
class TvParentalCodeControl @Inject constructor(
       private val parentalControlConfiguration: DefaultParentalControlConfiguration) : BaseControl(), PlayerEvents {

    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView

    private lateinit var restrictedInputView: RestrictedInputView
    private lateinit var forgottenCodeButton: TornadoButton

    /**
     * Only showInput changes this bar, and it hides it. Nothing in this class makes it visible.
     */
    lateinit var progressBar: ProgressBar

    /**
     * Stays null when the context chain has no FragmentActivity. In that case
     * showForgottenCodeDialog does nothing.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Set by bind and cleared by reset, so a code submitted after reset reaches no listener.
     */
    private var pendingCode: PlayerListener? = null

    override fun inflateView(context: Context): View {
        // attempt to extract the FragmentManager from the Activity
        if (context is FragmentActivity) {
            fragmentManager = context.supportFragmentManager
        } else if (context is ContextWrapper) {
            // Unwraps nested ContextWrappers, such as a theme wrapper around the activity. It
            // stops at the first FragmentActivity, or when a context is not a wrapper and the cast
            // yields null.
            var currentContext: Context? = context.baseContext
            while (currentContext != null) {
                if (currentContext is FragmentActivity) {
                    fragmentManager = currentContext.supportFragmentManager
                    break
                }
                currentContext = (currentContext as? ContextWrapper)?.baseContext
            }
        }

        // Inflated with no parent, so the returned view still has to be attached by whoever
        // receives it.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_player_parental_code_control, null)

        titleTextView = view.findViewById(R.id.fragment_player_parental_code_title)

        messageTextView = view.findViewById(R.id.fragment_player_parental_message)

        restrictedInputView = view.findViewById(R.id.fragment_player_parental_code)

        progressBar = view.findViewById(R.id.fragment_player_parental_code_progress)
        forgottenCodeButton = view.findViewById(R.id.fragment_player_parental_forgotten_button)

        return view
    }

    override fun createView(fromControl: MediaPlayerImpl, toControl: MediaPlayerImpl): View {
        return super.createView(fromControl, toControl).also {
            titleTextView.setTextOrHide(titleTextView.resources.getString(R.string.fragment_player_parental_title))
            // The input holds four characters and uses a numeric password keyboard. The submitted
            // string is forwarded exactly as typed.
            restrictedInputView.length = 4
            restrictedInputView.keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword)
            restrictedInputView.callback = object : RestrictedInputCallbacks {
                override fun onValueSubmitted(value: String) {
                    // Removing focus and the previous message before forwarding means an error
                    // from an earlier attempt disappears until showError sets a new one.
                    restrictedInputView.clearFocus()
                    messageTextView.setTextOrHide(null)
                    pendingCode?.onPlayerMessage(value)
                }

                override fun onValueChanged(value: String) {}

                override fun onClear() {}

                override fun onFocusLost() {}
            }
        }
    }

    override fun isBackHandled(): Boolean = false

    /** The code prompt stays up until a code is entered, so it is never auto-hidden. */
    override val isControlsEnabled: Boolean
        get() = false

    override val isLocked: Boolean
        get() = false

    override fun bind(state: ControlState) {
        // The state must be a ParentalCodeControlContent. Any other ControlState makes this cast
        // throw ClassCastException.
        val content = state as ParentalCodeControlContent
        messageTextView.setTextOrHide(messageTextView.resources.getString(R.string.fragment_player_parental_message))
        setForgottenCodeAction(content.forgottenCodeLink)

        restrictedInputView.requestKeyboard()
        // Replaces the listener from any earlier bind, so only the most recent content receives
        // submissions.
        pendingCode = content.restrictedInputListener
    }

    override fun reset() {
        // Clears the listener first, then the message and the forgotten-code action. It then hides
        // the progress bar and empties the input.
        super.reset()
        pendingCode = null
        messageTextView.setTextOrHide(null)
        setForgottenCodeAction(null)
        showInput()
        restrictedInputView.clearFocus()
        restrictedInputView.value = ""
    }

    fun showInput() {
        progressBar.isVisible = false
        restrictedInputView.isVisible = true
    }

    /**
     * A non-null link sets the label and makes a click open the dialog with that link. Null only
     * turns clickability off.
     */
    fun setForgottenCodeAction(forgottenCodeLink: String?) {
        forgottenCodeButton.run {
            if (forgottenCodeLink != null) {
                text = context.getString(R.string.fragment_player_parental_forgotten_link)
                setOnClickListener { showForgottenCodeDialog(forgottenCodeLink) }
            } else {
                isClickable = false
            }
        }
    }

    /**
     * The caller's text goes into the message line, the typed digits are cleared, and the input
     * shows its own error text from resources.
     */
    fun showError(error: String) {
        messageTextView.setTextOrHide(error)
        restrictedInputView.value = ""
        restrictedInputView.errorMessage = restrictedInputView.context.getString(R.string.parental_code_error)
    }

    fun showForgottenCodeDialog(forgottenCodeLink: String) {
        val fm = fragmentManager
        if (fm != null) {
            ForgottenCodeDialog().apply {
                link = forgottenCodeLink
                // The dialog's class simple name is used as the fragment tag.
                show(fm, ForgottenCodeDialog::class.java.simpleName)
            }
        }
    }
}
