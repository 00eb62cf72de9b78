/*
 * Opens a start scope on the Robolectric application, then reads the communications view model's
 * state once after sign-in and once after sign-out. Each read idles the main looper first.
 */
package com.obnomex.feature.communication

import com.obnomex.feature.communication.presentation.CommunicationsViewModel
import com.obnomex.feature.communication.presentation.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.openStartScope
import testing.signIn
import testing.signOut
import toothpick.Toothpick

/** The communications preferences screen: CommunicationsViewModel opens for a signed-in user only. */
@RunWith(RobolectricTestRunner::class)
class CommunicationsScreenTest {

    /**
     * The scope is opened when the test instance is built, and Toothpick.reset in tearDown drops
     * it so the next test starts fresh.
     */
    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    /**
     * The main looper is idled between getting the view model and reading its state, so work the
     * view model posted has run; the result is null when no state has been set.
     */
    private fun state(): CommunicationsViewModel.UiState? {
        val viewModel = scope.getInstance(CommunicationsViewModel::class.java)
        ShadowLooper.idleMainLooper()
        return viewModel.state.value
    }

    @Test
    fun signedInTheScreenOpensSignedOutItShowsAnError() {
        signIn(scope)
        assertEquals(Success, state())

        signOut(scope)
        val error = state() as CommunicationsViewModel.UiState.Error
        assertTrue(error.message.isNotEmpty())
    }
}
