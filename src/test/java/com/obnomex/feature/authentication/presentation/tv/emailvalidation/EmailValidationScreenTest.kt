/*
 * Opens AccountHostFragment on the e-mail validation screen for a signed-in account and follows it
 * until the host leaves. The host replaces a blank fragment with a back-stack entry, so its
 * leaving shows as an empty back stack. The test waits for the child screen to show the account's
 * address, then runs the primary button's click from its ui state and waits for both the back
 * stack to empty and the host to be removed.
 */
package com.obnomex.feature.authentication.presentation.tv.emailvalidation

import android.widget.TextView
import android.widget.ViewAnimator
import androidx.fragment.app.Fragment
import app.account3.AccountHostFragmentArgs
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.AccountServices
import testing.idleUntil
import testing.showFragment
import testing.signIn

/**
 * The account host opened on the e-mail validation screen for a signed-in account: the screen sends the code and shows
 * the account's address; its primary button checks the account again through the sign-in service, and as the address is
 * validated there, the flow ends and the host leaves.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EmailValidationScreenTest {

    @get:Rule val services = AccountServices()
    private val scope = services.scope

    @Test
    fun theScreenShowsTheAccountsAddressAndItsCheckEndsTheFlowOnceValidated() {
        val email = signIn(scope)
        // The args carry an empty ArgsFields, false, the e-mail validation screen and the register
        // entry point.
        val host = AccountHostFragment().apply {
            arguments = AccountHostFragmentArgs(
                ArgsFields(emptyList()), false, AccountHostInitialScreen.EMAIL_VALIDATION,
                argEntryPoint = EmailValidationEntryPoint.REGISTER,
            ).toBundle()
        }
        // A blank fragment gives the activity its first content; the host replaces it with a
        // back-stack entry, so popping that entry leaves zero.
        val activity = showFragment(Fragment())
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, host).addToBackStack(null).commit()

        var screen: EmailValidationFragment? = null
        idleUntil {
            // takeIf skips the child lookup until the host is added.
            screen = host.takeIf { it.isAdded }?.childFragmentManager?.fragments?.singleOrNull() as? EmailValidationFragment
            screen?.view?.findViewById<TextView>(R.id.fmt_email_validation_subtitle)?.text?.toString() == email
        }
        val view = screen!!.requireView()
        assertEquals(email, view.findViewById<TextView>(R.id.fmt_email_validation_subtitle).text.toString())
        // The animator must show its child at index 1.
        assertEquals(1, view.findViewById<ViewAnimator>(R.id.fmt_email_validation_animator).displayedChild)

        // The click handler is read from the button's ui state and called directly, without a view
        // click.
        view.findViewById<TornadoButton>(R.id.fmt_email_validation_primary_button).uiState.value.onClick()
        // The wait ends only when the back stack is empty and the host has been removed.
        idleUntil { activity.supportFragmentManager.backStackEntryCount == 0 && !host.isAdded }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(host.isAdded)
    }
}
