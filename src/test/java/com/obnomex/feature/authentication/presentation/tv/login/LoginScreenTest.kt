package com.obnomex.feature.authentication.presentation.tv.login

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.step.CancelStep
import app.user.state.UserSessionState
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import form.FormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.AccountServices
import testing.editTexts
import testing.idleUntil
import testing.showLoginHost
import testing.signedOutAccount
import testing.submitLoginForm

/**
 * The TV login screen: a login destination opens the account host on LoginFragment (TvAndroidDestinationFactory), whose FormFragment draws the
 * form that LoginFormRepository gives (e-mail and password fields, the keys reaching each of its buttons); the keyboard's Done on the last field presses the
 * step's log-in button, which signs the user in through the sign-in service, and the form's next screen reaches the
 * login view model, which gives the account's next step (for a complete account, the end of the account screens).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginScreenTest {

    @get:Rule val services = AccountServices()
    private val scope = services.scope

    @Test
    fun loginDestinationOpensTheFormWhichSignsInAndGivesTheNextStep() {
        val email = signedOutAccount(scope)
        val (host, _) = showLoginHost(scope)
        val fragment = host.childFragmentManager.fragments.single() as LoginFragment

        val form = fragment.childFragmentManager.fragments.single() as FormFragment
        val fields = editTexts(fragment.view)
        assertEquals("${form.delegate.viewModel.stateLiveData.value}", 2, fields.size)
        // The remote's keys reach the form's fields and its three buttons: the forgotten password link and the log-in
        // button side by side, the register link under them (the step scrolls).
        val focusables = { ArrayList<View>().also { fragment.requireView().addFocusables(it, View.FOCUS_DOWN, View.FOCUSABLES_ALL) } }
        idleUntil { focusables().size == 5 }
        assertEquals(5, focusables().size)
        val steps = ViewModelProvider(fragment)[LoginViewModel::class.java].navigation
        submitLoginForm(scope, fields, email) { steps.value != null }
        assertTrue(scope.getInstance(UserSessionState::class.java).isAuthenticated())
        // Nothing is left to ask of a complete account on log-in: the account screens close.
        assertEquals(CancelStep, steps.value?.peekContent())
    }
}
