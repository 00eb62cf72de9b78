package com.obnomex.feature.authentication

import app.user.state.UserSessionState
import authentication.LogoutUserUseCase
import form.domain.usecase.FormSubmitState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.ServedScope
import testing.onMainLooper
import testing.signIn
import testing.PASSWORD
import testing.signedOutAccount
import testing.submitLoginFields

/** Signing in through the e-mail log-in form's submit use case, and signing out through the TV log-out use case. */
@RunWith(RobolectricTestRunner::class)
class LoginLogoutTest {

    private val received = LinkedBlockingQueue<String>()
    @get:Rule val services = ServedScope("devicesBaseUrl") { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path}")
        exchange.sendResponseHeaders(500, -1)
    }
    private val scope get() = services.scope
    private val session get() = scope.getInstance(UserSessionState::class.java)

    /** The session hears a sign-in or sign-out after the call returns. */
    private fun awaitSession(authenticated: Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (session.isAuthenticated() != authenticated && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
    }

    @Test
    fun loginFormSignsInWithTheAccountsPasswordOnlyMarksAWrongOneAndRefusesAnEmptyOne() {
        val email = signedOutAccount(scope)

        assertTrue(submitLoginFields(scope, email, "") is IllegalArgumentException)
        assertTrue(submitLoginFields(scope, email, "wrong-Pw") is FormSubmitState.FieldsError)
        assertFalse(session.isAuthenticated())
        assertEquals(FormSubmitState.Success(), submitLoginFields(scope, email, PASSWORD))
        awaitSession(true)
        assertTrue(session.isAuthenticated())
    }

    @Test
    fun logoutAsksTheServerToForgetThisDeviceAndSignsOutEvenWhenItFails() {
        signIn(scope)

        onMainLooper(scope) { scope.getInstance(LogoutUserUseCase::class.java).logout().blockingAwait() }

        val request = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(request, request.startsWith("PATCH /") && request.endsWith("/devices/revokeCurrentDevice"))
        awaitSession(false)
        assertFalse(session.isAuthenticated())
    }
}
