package com.obnomex.feature.authentication

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.completeaccount.CompleteAccountScreenState
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.completeaccount.CompleteAccountFragment
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl
import com.obnomex.feature.splash.domain.usecase.tasks.TaskResultPayload
import command.result.ExecutableCommand
import command.result.Outcome
import command.result.SplashTaskResult
import io.reactivex.rxjava3.core.Single
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.activity.SplashActivity
import com.obnomex.shared.tv.feature.home.HomeActivity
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
import testing.find
import testing.purposeIdsMapping
import testing.refuseDeviceConsent
import testing.respondJson
import testing.serverTime
import testing.signIn
import testing.splashScope

/**
 * The splash's complete-account task: a signed-in user whose account the task found incomplete sees the complete-account
 * modal over the splash after the device consent; "later" closes it and the splash goes on to the home screen.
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

    /** Signs in, holds an incomplete account's answer for the splash's task, starts the splash and refuses the device consent. */
    private fun splashWithModal(): Pair<SplashActivity, CompleteAccountScreenState?> {
        signIn(scope)
        // The tree's complete-account form (the newsletter toggles) has no mandatory field, so no account is incomplete
        // by it: the splash's runner holds the task's answer for an incomplete account, as a run before this one left it.
        val runner = scope.getInstance(Outcome::class.java) as SplashTasksRunnerImpl
        runner.resultsByName["completeAccount"] = SplashTasksRunnerImpl.SplashNodeResult(
            ExecutableCommand { Single.never<Any>() }, SplashTaskResult(true, true, TaskResultPayload.CompleteAccount(true)), "completeAccount", 19, 0,
        )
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

    /** The primary button: the modal closes and the complete-account form opens over the splash, not the home screen. */
    @Test
    fun completingNowOpensTheCompleteAccountForm() {
        val (splash, modal) = splashWithModal()

        modal!!.button(string("close_label"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val form = awaitValue(20) {
            splash.supportFragmentManager.fragments.filterIsInstance<AccountHostFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<CompleteAccountFragment>()?.singleOrNull()
        }
        assertNotNull("the complete-account form opens", form)
        assertTrue(splash.supportFragmentManager.fragments.none { it is CompleteAccountScreenState })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertNull(generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name })
    }
}
