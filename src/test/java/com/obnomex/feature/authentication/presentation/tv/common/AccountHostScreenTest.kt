package com.obnomex.feature.authentication.presentation.tv.common

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obnomex.feature.authentication.presentation.tv.login.LoginFragment
import com.obnomex.feature.authentication.presentation.tv.resetpassword.ResetPasswordFragment
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.AccountServices
import testing.editTexts
import testing.idleUntil
import testing.showLoginHost
import testing.signedOutAccount
import testing.composeRoots

/**
 * The account host from a login destination: its login screen's "forgotten password" link opens the reset-password screen
 * over it with the e-mail typed so far, and that screen's button sends the reset through the sign-in service, then shows
 * the confirmation for the address; back returns to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountHostScreenTest {

    @get:Rule val services = AccountServices()
    private val scope = services.scope

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The form button labelled [label] (a compose button: nothing draws here, so its root is measured first). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun button(view: View?, label: String): SemanticsNode? = composeRoots(view).flatMap { root ->
        root.measureAndLayoutForTest()
        nodes(root.semanticsOwner.rootSemanticsNode)
    }.firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && SemanticsActions.OnClick in node.config
    }

    @Test
    fun theLoginsForgottenPasswordOpensTheResetWhichTheSignInServiceSends() {
        val email = signedOutAccount(scope)
        val (host, activity) = showLoginHost(scope)
        assertTrue(host.childFragmentManager.fragments.single() is LoginFragment)
        editTexts(host.view).first().contentEditText.setText(email)
        shadowOf(Looper.getMainLooper()).idle()

        // The login form's "forgotten password" link.
        val label = RuntimeEnvironment.getApplication().getString(R.string.form_field_builder_label_8)
        var link: SemanticsNode? = null
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            link = button(host.view, label)
            link != null
        }
        link!!.config[SemanticsActions.OnClick].action!!.invoke()

        idleUntil { (host.childFragmentManager.fragments.lastOrNull() as? ResetPasswordFragment)?.let { editTexts(it.view).size == 1 } == true }
        val reset = host.childFragmentManager.fragments.last() as ResetPasswordFragment
        assertEquals(email, editTexts(reset.view).single().contentEditText.text.toString())
        reset.requireView().findViewById<TornadoButton>(R.id.reset_password_button).uiState.value.onClick()

        val animator = reset.requireView().findViewById<ViewAnimator>(R.id.reset_password_animator)
        idleUntil { animator.displayedChild == 1 }
        assertEquals(1, animator.displayedChild)
        val message = reset.requireView().findViewById<TextView>(R.id.reset_password_message).text
        assertTrue("$message", message.contains(email))

        // Back returns to the login screen.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.fragments.single() is LoginFragment)
    }
}
