/*
 * Tests AccountInformationViewModel on the start scope. The config and session are set first
 * through test helpers, and then the view model's state is read once the main looper has run.
 * state() gets a new view model from the scope on each call, so each test's setup must come before
 * that call.
 */
package com.obnomex.shared.tv.feature.account

import app.user.state.UserSessionState
import com.obnomex.shared.tv.feature.account.viewmodel.AccountInformationViewModel
import com.obnomex.shared.tv.feature.account.viewmodel.AccountInformationViewModel.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.applyConfig
import testing.openStartScope
import testing.signIn
import testing.signOut
import toothpick.Toothpick

/** The account information screen: AccountInformationViewModel, the signed-in user with the site and deletion settings. */
@RunWith(RobolectricTestRunner::class)
class AccountInformationTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * Builds the view model only after the test has set the config and the session, so it starts
     * from that state.
     */
    private fun state(): State? {
        val viewModel = scope.getInstance(AccountInformationViewModel::class.java)
        // Idling the main looper lets work the view model has posted there run before uiState is
        // read.
        ShadowLooper.idleMainLooper()
        return viewModel.uiState.value
    }

    @Test
    fun signedInUserIsShownWithTheSiteAndWhetherDeletionIsOffered() {
        // Both values must be applied before state() creates the view model.
        applyConfig(scope, mapOf("domainNameWebSite" to "www.example.com", "accountDeletionEnabled" to "1"))
        signIn(scope)
        val user = scope.getInstance(UserSessionState::class.java).getUser()!!

        // The cast fails the test for any state other than Loaded, including null.
        val loaded = state() as State.Loaded
        // The three fields are compared as one Triple, so a failure message shows all three
        // together.
        assertEquals(Triple(user.id, "www.example.com", true), Triple(loaded.user.id, loaded.websiteDomainName, loaded.deletionEnabled))
    }

    @Test
    fun signedOutNothingIsShown() {
        signOut(scope)

        // With no signed-in user, uiState stays null.
        assertNull(state())
    }
}
