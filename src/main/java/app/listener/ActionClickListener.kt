/*
 * One listener class serves many click targets. The constructor takes an untyped target and an
 * integer kind, and onClick switches on the kind, casts the target to the type that case expects,
 * and runs that case's action. Each kind must be paired with a target of the matching runtime
 * type, because a mismatch fails with ClassCastException only when the view is clicked. Cases
 * either call the target directly, show or dismiss a dialog, or hand an Event2 to a view model
 * field after reporting to a tagging plan. Any kind outside 0 through 22 falls to the replay case,
 * and no state is kept between clicks beyond the two constructor values.
 */
package app.listener

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import ads.banner.LBannerTrackingTask
import app.account.AccountInformationFragment
import app.auth.ResetPasswordListener
import app.auth.step.CancelStep
import app.auth.step.StartStep
import app.consent5.ConsentEntryHandler
import app.core2.NotificationItem
import scope.ScopeFactory
import app.dialog.ClosableDialogFragment
import app.dispatch5.DispatchCallback
import app.lifecycle.Event2
import app.form.field.ActionField
import app.form.field.ClearableTextField
import app.form.field.PasswordTextField
import app.fragment.ListenerFinder
import app.grid2.ButtonItem
import app.player.control.PlayPauseControl
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.Playing
import app.privacy.PrivacyPolicyHost
import app.tv.cover.CoverBinding
import player.base.BasePlayer
import com.obnomex.component.navigation.domain.DebugMenuDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.authentication.presentation.emailvalidationhelp.EmailValidationHelpAction
import com.obnomex.feature.authentication.presentation.emailvalidationhelp.EmailValidationHelpViewModel
import com.obnomex.feature.authentication.presentation.tv.emailvalidationhelp.EmailValidationHelpFragment
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import com.obnomex.feature.authentication.presentation.tv.resetpassword.ResetPasswordDelegate
import com.obnomex.feature.authentication.presentation.tv.resetpassword.ResetPasswordFragment
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.feature.devicesmanagementcenter.presentation.DevicesGateFragment
import com.obnomex.feature.pairing.presentation.tv.PairingTokenFragment
import com.obnomex.feature.player.presentation.tv.control.ad.TvAdControl
import com.obnomex.feature.player.presentation.tv.control.replay.ReplayEndControlView
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.shared.tv.activity.PrivacyPolicyActivity
import com.obnomex.shared.tv.feature.account.presentation.AccountHelpSettingsFragment
import com.obnomex.shared.tv.feature.account.viewmodel.ShowDeleteAccountDialog
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.shared.tv.fragment.account.legal.PrivacyPolicyFragment
import com.obnomex.tornado.molecule.tabbar.TabEntry
import com.google.android.material.datepicker.l_2
import io.didomi.sdk.view.mobile.DidomiToggle

/**
 * [View.OnClickListener] that dispatches on [kind] to the action bound to [target].
 */
class ActionClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * The suppression covers the unchecked function-type cast in case 21; the clicked view itself
     * is used only by cases 7 and 14.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Copied once into a local so that a cast in a branch also narrows later uses of t, e.g.
        // t.notifyTextChanged() after t as ClearableTextField.
        val t = target
        when (kind) {
            // The logout click is reported before the dialog is shown, and the dialog goes on the
            // fragment's child fragment manager with no tag.
            0 -> {
                val fragment = t as DevicesGateFragment
                val viewModel = fragment.viewModel
                viewModel.taggingPlan.reportLogoutClick()
                val dialog = LogoutDialogFragment()
                dialog.show(fragment.childFragmentManager, null)
            }
            // The cover listener is nullable; when unset the click does nothing, otherwise it is
            // invoked with 0.
            1 -> (t as CoverBinding).listener?.let { it(0) }
            2 -> {
                val editText = (t as ClearableTextField).editText
                // Without an edit text nothing is cleared and no change is notified.
                if (editText != null) {
                    editText.text?.clear()
                    // Notified only after the clear, so observers see the emptied text.
                    t.notifyTextChanged()
                }
            }
            3 -> (t as ActionField).performAction()
            4 -> {
                val editText = (t as PasswordTextField).passwordView
                if (editText != null) {
                    // The caret end is read before the transformation method is swapped and put
                    // back afterwards; selectionEnd is -1 when there is no selection, which is why
                    // the restore is guarded.
                    val selection = editText.selectionEnd
                    val transformationMethod = t.passwordView
                    // A PasswordTransformationMethod means the text is masked, so setting null
                    // reveals it; any other method, including none, masks the text again.
                    if (transformationMethod != null && transformationMethod.transformationMethod is PasswordTransformationMethod) {
                        t.passwordView.transformationMethod = null
                    } else {
                        t.passwordView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        t.passwordView.setSelection(selection)
                    }
                    // Called on every toggle, whichever direction it went.
                    t.notifyVisibilityChanged()
                }
            }
            5 -> {
                val fragment = t as SearchFragment
                // The flag is set before the click is tagged and the search bar is acted on.
                fragment.searchRequested = true
                fragment.viewModel.taggingPlan.reportSearchBarClick()
                fragment.views?.searchBar?.b()
            }
            6 -> (t as LBannerTrackingTask).invoke()
            7 -> {
                val mediaPlayer = t as MediaPlayer?
                if (mediaPlayer != null) {
                    // Feedback fires for any non-null player, even when the status matches neither
                    // branch below.
                    view.performHapticFeedback(1)
                    // The when has no else, so a status other than Playing or Paused changes
                    // nothing.
                    when ((mediaPlayer as BasePlayer).status) {
                        Playing -> mediaPlayer.prepare()
                        Paused -> mediaPlayer.finishPlayback()
                    }
                }
            }
            8 -> {
                val fragment = t as AccountHelpSettingsFragment
                fragment.requireActivity().onBackPressedDispatcher.b()
            }
            9 -> {
                val fragment = t as AccountInformationFragment
                val viewModel = fragment.viewModel
                viewModel.accountDeletionTaggingPlan.reportDeleteAccountClick()
                // The deletion click is reported first, then an Event2 carrying
                // ShowDeleteAccountDialog is handed to dialogEvents.
                viewModel.dialogEvents.l(Event2(ShowDeleteAccountDialog))
            }
            10 -> (t as ClosableDialogFragment).dismiss()
            11 -> { (t as l_2).J(); throw NullPointerException() }
            12 -> {
                val fragment = t as SettingsFragment
                val viewModel = fragment.viewModel
                // The debug menu is reached through a DestinationRequest wrapped in Event2 on the
                // settings view model's navigation events.
                viewModel.navigationEvents.l(Event2(NavigationRequest.DestinationRequest(DebugMenuDestination)))
            }
            13 -> {
                val fragment = t as EmailValidationHelpFragment
                val viewModel = fragment.viewModel as EmailValidationHelpViewModel
                // Unlike the other view-model cases, this one hands its event over through
                // postValue.
                viewModel.messages.postValue(Event2(EmailValidationHelpAction))
            }
            14 -> DidomiToggle.a(t as DidomiToggle, view)
            // Nothing happens unless the delegate's fragment is a ResetPasswordListener; that host
            // is then cast to ResetPasswordFragment and given a StartStep event.
            15 -> {
                val fragment = t as ResetPasswordDelegate
                (fragment.fragment as? ResetPasswordListener)?.let { host ->
                    (host as ResetPasswordFragment).viewModel.state.l(Event2(StartStep))
                }
            }
            16 -> {
                val fragment = t as PairingTokenFragment
                val viewModel = fragment.viewModel
                viewModel.pairingAuthenticationTaggingPlan.reportCancelClick()
                // The cancel click is tagged before CancelStep is handed to the loading state.
                viewModel.loadingState.l(Event2(CancelStep))
            }
            17 -> {
                val fragment = t as PrivacyPolicyFragment
                // If the finder returns no PrivacyPolicyHost, the click throws
                // IllegalArgumentException with the message below.
                val host = ListenerFinder.find(fragment, PrivacyPolicyHost::class.java) as PrivacyPolicyHost?
                    ?: throw IllegalArgumentException("One of parentFragment, targetFragment or activity must implement the listener.")
                val activity = host as PrivacyPolicyActivity
                // The consent handler comes from the activity's scope and runs with HANDLE mode
                // and the CAN_SKIP_MAIN hint before the activity is finished.
                ScopeFactory.getScope(activity)
                    .getInstance(ConsentEntryHandler::class.java, null)
                    .handleConsent(activity, ConsentErrorManagementMode.HANDLE, EntryScreenHint.CAN_SKIP_MAIN, null)
                activity.finish()
            }
            // Forwards the click, so the button's own listener runs.
            18 -> (t as Button).performClick()
            19 -> {
                val viewHolder = t as PlayPauseControl
                val player = viewHolder.player
                if (player != null) {
                    // On Playing the control is hidden and set to its playing state; on Paused it
                    // is shown and set to its paused state; a null player or any other status does
                    // nothing.
                    when ((player as BasePlayer).status) {
                        Playing -> { viewHolder.onHidden(); viewHolder.applyPlayingState() }
                        Paused -> { viewHolder.onShown(); viewHolder.applyPausedState() }
                    }
                }
            }
            // The skip callback is nullable; when unset the click does nothing.
            20 -> (t as TvAdControl).onSkipAdClickListener?.let { it() }
            21 -> {
                val buttonItem = t as ButtonItem
                val notification = buttonItem.notification
                if (notification != null) {
                    val callback = notification as DispatchCallback
                    // The notification must be a DispatchCallback whose target is the action and
                    // whose payload is its argument; a null action skips the call, while a null
                    // payload is still passed through.
                    val action = callback.target as ((NotificationItem?) -> Unit)?
                    val item = callback.payload as NotificationItem?
                    if (action != null) action(item)
                }
            }
            22 -> {
                val entry = t as TabEntry
                // Forwards the entry's index, left and width; nothing happens when the entry has
                // no tab bar listener.
                entry.tabBarListener?.onPageScrolled(entry.index, entry.left, entry.width)
            }
            else -> ReplayEndControlView.onReplayClicked(t as ReplayEndControlView)
        }
    }
}
