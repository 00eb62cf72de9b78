package com.obnomex.feature.authentication.presentation.tv.register

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.auth.step.CancelStep
import app.user.state.UserSessionState
import com.obnomex.feature.authentication.presentation.register.RegisterViewModel
import com.obnomex.plugin.gigya.manager.GigyaManager
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.tornado.tv.molecule.DateInputLayout
import com.obnomex.feature.form.presentation.FormViewModel
import form.FormFragment
import java.time.Duration
import java.util.GregorianCalendar
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.AccountServices
import testing.PASSWORD
import testing.composeRoots
import testing.editTexts
import testing.idleUntil
import testing.showLoginHost
import testing.signOut

/**
 * The TV registration: the login screen's register link opens RegisterFragment, whose form asks for an e-mail and a
 * password, then (next step) a birth date; the keyboard's Done on the step's last field presses its register button,
 * which registers the account with the sign-in service, which signs the new user in; the form's next screen reaches the
 * register view model, which gives the account's next step (for the new account, the end of the account screens: the
 * account host leaves, though it opened as the primary navigation fragment, which a pop of its parent would pop first).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterScreenTest {

    @get:Rule val services = AccountServices()
    private val scope = services.scope

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The form buttons labelled [label], in layout order (compose: nothing draws here, so the roots are measured first). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun buttons(view: View?, label: String): List<SemanticsNode> = composeRoots(view).flatMap { root ->
        root.measureAndLayoutForTest()
        nodes(root.semanticsOwner.rootSemanticsNode)
    }.filter { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && SemanticsActions.OnClick in node.config
    }

    /** Runs the main looper a frame at a time until the last button labelled [label] under [view] shows; clicks it. */
    private fun click(view: () -> View?, label: String) {
        var button: SemanticsNode? = null
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            button = buttons(view(), label).lastOrNull()
            button != null
        }
        assertNotNull(label, button)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theLoginsRegisterLinkOpensTheFormWhichRegistersAndSignsTheNewUserIn() {
        signOut(scope)
        val app = RuntimeEnvironment.getApplication()
        val (host, activity) = showLoginHost(scope)
        // Over the screen that opened it, as the app's navigation opens a destination: on the back stack, the primary
        // navigation fragment.
        activity.supportFragmentManager.beginTransaction().remove(host).commitNow()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).addToBackStack(null).commit()
        idleUntil { editTexts(host.view).size >= 2 }

        // The login form's register link, after its "forgotten password" link (the same placeholder label).
        click({ host.view }, app.getString(R.string.form_field_builder_label_9))
        idleUntil { (host.childFragmentManager.fragments.lastOrNull() as? RegisterFragment)?.let { editTexts(it.view).size >= 2 } == true }
        val register = host.childFragmentManager.fragments.last() as RegisterFragment
        val form = register.childFragmentManager.fragments.single() as FormFragment
        val state = { "${form.delegate.viewModel.stateLiveData.value}" }
        val (email, password) = editTexts(register.view)
        val address = "${UUID.randomUUID()}@example.com"
        email.contentEditText.setText(address)
        password.contentEditText.setText(PASSWORD)
        shadowOf(Looper.getMainLooper()).idle()

        // The first step's next button, then the birth date and the keyboard's Done on the last field.
        click({ register.view }, app.getString(R.string.register_form_step_label))
        idleUntil { editTexts(register.view).any { it is DateInputLayout } }
        val fields = editTexts(register.view)
        (fields.first { it is DateInputLayout } as DateInputLayout).date = GregorianCalendar(1990, 0, 2).time
        shadowOf(Looper.getMainLooper()).idle()
        val steps = ViewModelProvider(register)[RegisterViewModel::class.java].navigation
        fields.last().contentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val session = scope.getInstance(UserSessionState::class.java)
        idleUntil { session.isAuthenticated() && steps.value != null }
        assertTrue(state(), session.isAuthenticated())
        // The signed-in account is the one registered, with the form's birth date.
        val profile = scope.getInstance(GigyaManager::class.java).stateFlow.value.account!!.profile as ProfileImpl
        assertEquals(address, profile.email)
        assertEquals(1990, profile.birthYear)
        // Nothing is left to ask of the new account: the account screens close.
        assertEquals(state(), CancelStep, steps.value?.peekContent())
        idleUntil { !host.isAdded }
        assertTrue("the account host has left", !host.isAdded)
    }

    /**
     * A first step that its own rules find invalid (a password too short) stays: its next button is drawn disabled (a
     * press does nothing, and the D-pad cannot reach it), the keyboard's Done on the password does not go on either, and
     * the password shows its error.
     */
    @Test
    fun aStepThatItsRulesFindInvalidStaysWithTheFieldsError() {
        signOut(scope)
        val app = RuntimeEnvironment.getApplication()
        val (host, _) = showLoginHost(scope)
        idleUntil { editTexts(host.view).size >= 2 }
        click({ host.view }, app.getString(R.string.form_field_builder_label_9))
        idleUntil { (host.childFragmentManager.fragments.lastOrNull() as? RegisterFragment)?.let { editTexts(it.view).size >= 2 } == true }
        val register = host.childFragmentManager.fragments.last() as RegisterFragment
        val form = register.childFragmentManager.fragments.single() as FormFragment
        val (email, password) = editTexts(register.view)
        email.contentEditText.setText("${UUID.randomUUID()}@example.com")
        password.contentEditText.setText("ab1")
        shadowOf(Looper.getMainLooper()).idle()
        password.contentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()

        val state = form.delegate.viewModel.stateLiveData.value as FormViewModel.ViewState.Content
        assertEquals("$state", 0, state.currentStep)
        val next = buttons(register.view, app.getString(R.string.register_form_step_label)).last()
        assertTrue("${next.config}", SemanticsProperties.Disabled in next.config)
        assertTrue(editTexts(register.view).none { it is DateInputLayout && it.isShown })
        assertTrue(password.errorMessage.orEmpty().isNotEmpty())
    }

    /** The first step's e-mail error, when the form's view is made again, shows on the e-mail only, not on the second step's date. */
    @Test
    fun aFieldsErrorStaysOnItsOwnStepWhenTheFormsViewIsMadeAgain() {
        signOut(scope)
        val app = RuntimeEnvironment.getApplication()
        val (host, _) = showLoginHost(scope)
        idleUntil { editTexts(host.view).size >= 2 }
        click({ host.view }, app.getString(R.string.form_field_builder_label_9))
        idleUntil { (host.childFragmentManager.fragments.lastOrNull() as? RegisterFragment)?.let { editTexts(it.view).size >= 2 } == true }
        val register = host.childFragmentManager.fragments.last() as RegisterFragment
        val form = register.childFragmentManager.fragments.single() as FormFragment
        val (email, password) = editTexts(register.view)
        email.contentEditText.setText("not-an-email")
        password.contentEditText.setText(PASSWORD)
        shadowOf(Looper.getMainLooper()).idle()
        password.contentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(email.errorMessage.orEmpty().isNotEmpty())

        register.childFragmentManager.beginTransaction().detach(form).commitNow()
        register.childFragmentManager.beginTransaction().attach(form).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val fields = editTexts(register.view)
        assertTrue(fields.first().errorMessage.orEmpty().isNotEmpty())
        assertEquals("", fields.first { it is DateInputLayout }.errorMessage.orEmpty())
    }
}
