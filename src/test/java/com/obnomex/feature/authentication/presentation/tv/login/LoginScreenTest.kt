package com.obnomex.feature.authentication.presentation.tv.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.step.CancelStep
import app.navigation3.FragmentDestination
import app.user.state.UserSessionState
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.tornado.tv.molecule.FormEditText
import form.FormFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.applyConfig
import testing.baseUrl
import testing.localServer
import testing.openStartScope
import testing.showFragment
import testing.editTexts
import testing.idleUntil
import testing.signOut
import toothpick.Toothpick

/**
 * The TV login screen: a login destination opens the account host on LoginFragment (TvAndroidDestinationFactory), whose FormFragment draws the
 * form that LoginFormRepository gives (e-mail and password fields); the keyboard's Done on the last field presses the
 * step's log-in button, which signs the user in through the sign-in service, and the form's next screen reaches the
 * login view model, which gives the account's next step (for a complete account, the end of the account screens).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginScreenTest {

    private val server = localServer { exchange -> exchange.sendResponseHeaders(500, -1) }
    private val scope = openStartScope(RuntimeEnvironment.getApplication())
        .also { applyConfig(it, mapOf("devicesBaseUrl" to server.baseUrl, "usersBaseUrl" to server.baseUrl)) }

    @After
    fun tearDown() {
        server.stop(0)
        Toothpick.reset()
    }

    @Test
    fun loginDestinationOpensTheFormWhichSignsInAndGivesTheNextStep() {
        val email = "${java.util.UUID.randomUUID()}@example.com"
        Gigya.getInstance().register(email, "s3cret-Pw", emptyMap(), object : GigyaLoginCallback<GigyaAccount>() {
            override fun onSuccess(account: GigyaAccount) {}
            override fun onError(error: GigyaError) = throw AssertionError(error.toString())
        })
        signOut(scope)
        val destination = scope.getInstance(AndroidDestinationFactory::class.java)
            .resolveDestination(RuntimeEnvironment.getApplication(), LoginDestination(null), false)
        val host = (destination as FragmentDestination).fragment as AccountHostFragment

        val activity = showFragment(host)
        idleUntil { editTexts(host.view).size >= 2 }
        val fragment = host.childFragmentManager.fragments.single() as LoginFragment

        val form = fragment.childFragmentManager.fragments.single() as FormFragment
        val fields = editTexts(fragment.view)
        assertEquals("${form.delegate.viewModel.stateLiveData.value}", 2, fields.size)
        val (emailText, passwordText) = fields
        emailText.contentEditText.setText(email)
        passwordText.contentEditText.setText("s3cret-Pw")
        shadowOf(Looper.getMainLooper()).idle()
        passwordText.contentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val session = scope.getInstance(UserSessionState::class.java)
        val steps = ViewModelProvider(fragment)[LoginViewModel::class.java].navigation
        idleUntil { session.isAuthenticated() && steps.value != null }
        assertTrue(session.isAuthenticated())
        // Nothing is left to ask of a complete account on log-in: the account screens close.
        assertEquals(CancelStep, steps.value?.peekContent())
    }
}
