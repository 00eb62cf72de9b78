/*
 * Exercises sign-in and sign-out against a handler that records each request as method and path
 * and answers every one with a 500, so any server call made along the way fails, the device
 * revocation on log-out included. awaitSession pumps the main looper until the session reaches the
 * expected state, since the session learns of the change after the call returns. The tests then
 * check the session and the recorded request.
 */
package com.obnomex.feature.authentication

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.navigation3.DialogFragmentDestination
import app.user.state.UserSessionState
import authentication.LogoutUserUseCase
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory
import form.domain.usecase.FormSubmitState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.ServedScope
import testing.idleUntil
import testing.onMainLooper
import testing.signIn
import testing.PASSWORD
import testing.signedOutAccount
import testing.submitLoginFields

/**
 * Signing in through the e-mail log-in form's submit use case, and signing out through the TV log-out use case, which the
 * log-out entry's dialog runs once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class LoginLogoutTest {

    /**
     * Records only the method and the path, without the query.
     */
    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("devicesBaseUrl", config = mapOf("inverseConsentsSettingsEntry" to "0")) { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path}")
        // Every request fails; the log-out tests check that the session ends anyway.
        exchange.sendResponseHeaders(500, -1)
    }
    private val scope get() = services.scope
    /**
     * Fetched from the scope each time it is read.
     */
    private val session get() = scope.getInstance(UserSessionState::class.java)

    /** The session hears a sign-in or sign-out after the call returns. */
    private fun awaitSession(authenticated: Boolean) {
        // Ten-second deadline; on timeout the loop simply stops and the assertion after the call
        // reports the state.
        val until = System.currentTimeMillis() + 10_000
        while (session.isAuthenticated() != authenticated && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
    }

    @Test
    fun loginFormSignsInWithTheAccountsPasswordOnlyMarksAWrongOneAndRefusesAnEmptyOne() {
        val email = signedOutAccount(scope)

        // Results are checked by type: an empty password gives an IllegalArgumentException, a
        // wrong one a FieldsError, and neither signs in.
        assertTrue(submitLoginFields(scope, email, "") is IllegalArgumentException)
        assertTrue(submitLoginFields(scope, email, "wrong-Pw") is FormSubmitState.FieldsError)
        assertFalse(session.isAuthenticated())
        // Compared by equality with a fresh Success().
        assertEquals(FormSubmitState.Success(), submitLoginFields(scope, email, PASSWORD))
        awaitSession(true)
        assertTrue(session.isAuthenticated())
    }

    @Test
    fun logoutAsksTheServerToForgetThisDeviceAndSignsOutEvenWhenItFails() {
        signIn(scope)

        // Runs on the main looper through onMainLooper; blockingAwait must complete even though
        // the server answered 500.
        onMainLooper(scope) { scope.getInstance(LogoutUserUseCase::class.java).logout().blockingAwait() }

        // The first request recorded after signIn must be the revocation.
        val request = received.poll(5, TimeUnit.SECONDS)!!
        // Only the method and the end of the path are fixed; the prefix comes from the devices
        // base URL.
        assertTrue(request, request.startsWith("PATCH /") && request.endsWith("/devices/revokeCurrentDevice"))
        awaitSession(false)
        assertFalse(session.isAuthenticated())
    }

    @Test
    fun theLogoutEntryOpensItsConfirmationWhosePositiveButtonSignsOutAndCloses() {
        signIn(scope)
        // The entry's app destination, once its layout passes (AppDestinationFragment), resolves to the screen it opens.
        val app = scope.getInstance(NavigationEventUseCase::class.java)
            .create(NavigationRequest.TargetRequest(Target.App.Logout("main")), false).blockingGet() as AppDestination
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        // The destination is rebuilt as LoadedAppDestination from the app destination's target,
        // label and navigation; the factory must resolve it to a dialog.
        val destination = scope.getInstance(TvAndroidDestinationFactory::class.java)
            .resolveDestination(activity, LoadedAppDestination(app.target, app.label, app.navigation), false) as DialogFragmentDestination
        val dialog = destination.fragment as LogoutDialogFragment
        // Shown under the tag the destination supplies.
        dialog.show(activity.supportFragmentManager, destination.tag)
        idleUntil { dialog.dialog?.isShowing == true }

        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        awaitSession(false)
        assertFalse(session.isAuthenticated())
        val request = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.endsWith("/devices/revokeCurrentDevice"))
        // The dialog leaves once the sign-out has gone through.
        idleUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }
}
