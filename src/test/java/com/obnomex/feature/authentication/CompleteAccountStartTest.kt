package com.obnomex.feature.authentication

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import android.view.View
import app.completeaccount.CompleteAccountScreenState
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.completeaccount.CompleteAccountFragment
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.activity.SplashActivity
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.tornado.tv.molecule.DateInputLayout
import form.FormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.awaitValue
import testing.composeRoots
import testing.editTexts
import testing.find
import testing.idleUntil
import testing.purposeIdsMapping
import testing.refuseDeviceConsent
import testing.respondJson
import testing.serverTime
import testing.signIn
import testing.splashScope

/**
 * The splash's complete-account task: a signed-in user whose account has no birth date sees the complete-account
 * modal over the splash after the device consent; "later" closes it and the splash goes on to the home screen, "complete
 * now" opens the complete-account form with its fields.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CompleteAccountStartTest {

    @get:Rule val services = ServedScope { exchange ->
        exchange.respondJson(exchange.serverTime() ?: if (exchange.requestURI.path.endsWith("/navigation/tv")) "[]" else null)
    }
    private val scope = services.splashScope(mapOf(purposeIdsMapping))

    private fun string(name: String) = RuntimeEnvironment.getApplication().let { it.getString(it.resources.getIdentifier(name, "string", it.packageName)) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun CompleteAccountScreenState.button(label: String): SemanticsNode? = composeRoots(view).firstNotNullOfOrNull { root ->
        root.measureAndLayoutForTest()
        find(root.semanticsOwner.rootSemanticsNode) { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && node.config.contains(SemanticsActions.OnClick)
        }
    }

    /** Signs in with an account that has no birth date, starts the splash and refuses the device consent. */
    private fun splashWithModal(): Pair<SplashActivity, CompleteAccountScreenState?> {
        // An account with no birth date, which the complete-account form requires.
        signIn(scope, profile = null)
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val consent = awaitValue(20) { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(DidomiConsentActivity::class.java.name, consent?.intent?.component?.className)
        refuseDeviceConsent(splashController, consent!!)
        return splash to awaitValue(20) {
            splash.supportFragmentManager.fragments.filterIsInstance<CompleteAccountScreenState>().singleOrNull()
                ?.takeIf { it.button(string("refresh_label")) != null }
        }
    }

    @Test
    fun anIncompleteAccountIsAskedToCompleteItAndLaterGoesOnToHome() {
        val (splash, modal) = splashWithModal()

        // The modal covers the splash with its title and its two buttons; the home screen waits.
        assertNotNull("the splash shows the complete-account modal", modal)
        assertNotNull(modal!!.button(string("close_label")))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertNull(generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name })

        // "Later": the modal closes and the splash opens the home screen.
        modal.button(string("refresh_label"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val home = awaitValue(20) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }
        assertNotNull("the splash opens the home screen", home)
        assertTrue(splash.supportFragmentManager.fragments.none { it is CompleteAccountScreenState })
    }

    /** The primary button: the modal closes and the complete-account form opens over the splash with its fields, not the home screen. */
    @Test
    fun completingNowOpensTheCompleteAccountForm() {
        val (splash, modal) = splashWithModal()

        modal!!.button(string("close_label"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val form = awaitValue(20) {
            splash.supportFragmentManager.fragments.filterIsInstance<AccountHostFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<CompleteAccountFragment>()?.singleOrNull()
        }
        assertNotNull("the complete-account form opens", form)
        // The form shows its fields, the date of birth among them.
        assertNotNull(awaitValue(10) { editTexts(form!!.view).filterIsInstance<DateInputLayout>().firstOrNull() })
        assertTrue(splash.supportFragmentManager.fragments.none { it is CompleteAccountScreenState })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertNull(generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name })
    }

    /**
     * The form's date of birth is required: left empty (the D-pad moves on from it), it shows its error, and the form's
     * submit button is drawn disabled, so the form stays.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anEmptyDateOfBirthShowsItsErrorAndTheFormStays() {
        val (splash, modal) = splashWithModal()
        modal!!.button(string("close_label"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val form = awaitValue(20) {
            splash.supportFragmentManager.fragments.filterIsInstance<AccountHostFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<CompleteAccountFragment>()?.singleOrNull()
        }!!
        val date = awaitValue(10) { editTexts(form.view).filterIsInstance<DateInputLayout>().firstOrNull() }!!
        assertTrue(date.errorMessage.orEmpty().isEmpty())

        // Down from the empty date, as the system's input stage moves the focus.
        date.contentEditText.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        date.contentEditText.focusSearch(View.FOCUS_DOWN)!!.requestFocus(View.FOCUS_DOWN)
        idleUntil { date.errorMessage.orEmpty().isNotEmpty() }
        assertEquals(string("other_validation_form_error"), date.errorMessage)
        val submit = awaitValue(10) { (form.childFragmentManager.fragments.single() as FormFragment).view?.let { view ->
            composeRoots(view).firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                find(root.semanticsOwner.rootSemanticsNode) { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == string("form_field_builder_label_2") }
                }
            }
        } }
        assertTrue("${submit?.config}", submit != null && SemanticsProperties.Disabled in submit.config)
        assertTrue(form.isAdded)
    }
}
