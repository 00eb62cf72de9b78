package com.obnomex.feature.syravo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.navigation3.ActivityDestination
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity
import com.obnomex.feature.splash.domain.usecase.tasks.DeviceConsentTask
import com.obnomex.feature.syravo.presentation.SyravoViewModel
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import io.didomi.sdk.Didomi
import java.util.concurrent.TimeUnit
import com.obnomex.feature.syravo.presentation.tv.SyravoActivity
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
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
import org.robolectric.shadows.ShadowLooper
import testing.applyConfig
import testing.idleUntil
import testing.openStartScope
import testing.purposeIdsMapping
import testing.signIn
import testing.signOut
import toothpick.Toothpick

/**
 * The cookie wall that a refused device consent leads to: content behind the consent lock opens the device consent
 * (the lock as its callback target); the user refuses every purpose and, with no syravo offer, the entry opens the
 * Syravo app target with the content to go on to. The loaded-app destinations open it as SyravoActivity, which shows the
 * wall, with the login section for a signed-out user. Subscribing opens the offers (no partner store is configured),
 * modifying the choices opens the device consent again, and signing in leaves the wall for the content.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SyravoWallTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication()).also {
        // The consent wall is on (syraVoOn): a refusal leads to it (HandleDeviceConsentRefuseUseCase).
        applyConfig(it, mapOf(purposeIdsMapping, "syraVoOn" to "1"))
    }

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun aRefusedDeviceConsentOpensTheWallWhoseButtonsLeadOn() {
        signOut(scope)
        // The start's device consent step readies the consent platform.
        val ready = scope.getInstance(DeviceConsentTask::class.java).execute().toFuture()
        ShadowLooper.idleMainLooper()
        ready.get(10, TimeUnit.SECONDS)

        val next = Target.Layout("main", "page", "films")
        val provider = scope.getInstance(TvAndroidLoadedAppDestinationProvider::class.java)
        val entryIntent = (provider.resolveDestination(RuntimeEnvironment.getApplication(), LoadedAppDestination(
            Target.App.DeviceConsentManagement("account_consentmanagement"), null, null, Target.Lock.RequireConsentLock(next)), false,
        ) as ActivityDestination).intent
        val entry = Robolectric.buildActivity(DeviceConsentEntryActivity::class.java, entryIntent).setup().get()
        val notice = shadowOf(entry).nextStartedActivityForResult
        Didomi.getInstance().setUserDisagreeToAll()
        val consent = Robolectric.buildActivity(DidomiConsentActivity::class.java, notice.intent).setup().get()
        // The consent's preferences show the refusal; saving keeps it.
        arrayListOf<View>().also { consent.window.decorView.findViewsWithText(it, "Save", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idleUntil { consent.isFinishing }
        shadowOf(entry).receiveResult(notice.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        val request = idleUntilStarted(entry).getParcelableExtra<NavigationRequest>(HomeActivity.EXTRA_NAVIGATION_REQUEST)
        val app = (request as NavigationRequest.DestinationRequest).destination as AppDestination
        assertEquals(AppDestination(Target.App.Syravo("main"), null, null, next), app)
        assertTrue(entry.isFinishing)

        // The home screen loads the app target and passes it on as loaded (StateReducer).
        val destination = provider.resolveDestination(
            RuntimeEnvironment.getApplication(), LoadedAppDestination(app.target, app.label, app.navigation, app.callbackTarget), false,
        ) as ActivityDestination
        val wall = Robolectric.buildActivity(SyravoActivity::class.java, destination.intent)
            .also { it.get().setTheme(com.obnomex.shared.tv.R.style.AppTheme) }.setup().get()
        idleUntil { texts(wall).isNotEmpty() }
        assertEquals(listOf("Syravo consent refused title", "Syravo consent refused message", "Syravo modify choices button",
            "Syravo subscribe button", "Syravo already subscribed title", "Syravo login button"), texts(wall))
        assertTrue(ViewModelProvider(wall)[SyravoViewModel::class.java].state.value.showLoginSection)

        click(wall, "Syravo subscribe button")
        val offers = idleUntilStarted(wall)
        assertEquals(NavigationRequest.DestinationRequest(OffersDestination(false, next)),
            offers.getParcelableExtra<NavigationRequest>(HomeActivity.EXTRA_NAVIGATION_REQUEST))

        click(wall, "Syravo modify choices button")
        var again: Intent? = null
        idleUntil { shadowOf(wall).nextStartedActivityForResult?.intent?.also { again = it } != null }
        assertEquals(DeviceConsentEntryActivity::class.java.name, again?.component?.className)
        assertEquals(next, again?.getParcelableExtra<Target>("EXTRA_CALLBACK_TARGET"))

        signIn(scope)
        val target = idleUntilStarted(wall)
        assertEquals(NavigationRequest.TargetRequest(next), target.getParcelableExtra<NavigationRequest>(HomeActivity.EXTRA_NAVIGATION_REQUEST))
        assertTrue(wall.isFinishing)
    }

    private fun idleUntilStarted(wall: Activity): Intent {
        var started: Intent? = null
        // The device consent started for its result is in the started list too.
        idleUntil {
            started = generateSequence { shadowOf(wall).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name }
            started != null
        }
        return started ?: throw AssertionError("the wall opens nothing in the home screen")
    }

    private fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun allNodes(wall: SyravoActivity) =
        roots(wall.window.decorView).flatMap { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(wall: SyravoActivity): List<String> =
        allNodes(wall).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Clicks the button around the text [label], as the remote's centre key does. */
    private fun click(wall: SyravoActivity, label: String) {
        val button = allNodes(wall).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
