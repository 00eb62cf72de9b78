/*
 * Uses a recording server as the users server, with a config that maps each consent purpose id to
 * itself. Both tests first agree to everything in the consent SDK and run the start's device
 * consent task, then read the device consent supplier. The first goes on through the destination
 * provider, the entry activity and the SDK's consent activity, whose buttons it finds by their
 * text. The second makes the server fail and checks that the agreed consent is kept. The config
 * has to be applied and the SDK initialized before the agreement is given.
 */
package com.obnomex.feature.consent

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.navigation3.ActivityDestination
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.device.domain.usecase.IsDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity
import com.obnomex.feature.splash.domain.usecase.tasks.DeviceConsentTask
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider
import feature.consent.device.loadDeviceConsentAlreadyUpdated
import io.didomi.sdk.Didomi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import testing.RecordingServer
import testing.applyConfig
import testing.baseUrl
import testing.idleUntil

/**
 * Settings' cookies entry (the device consent management target) opens the consent SDK's preferences; the user, who
 * agreed at the start, refuses every purpose there and saves: the device consent is posted to the users server and is
 * the one the app reads.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeviceConsentPreferencesTest {

    /**
     * The rule records each request in received and answers with the status held in status. Its
     * scope is the one the tests read.
     */
    @get:Rule val services = RecordingServer()

    private val scope get() = services.scope

    @Test
    fun aRefusalInTheCookiesPreferencesChangesTheDeviceConsent() {
        // The purposes of the bundled app-launch's mapping, which the consent SDK's notice asks for; the device id as the
        // bundled app-launch has it.
        applyConfig(scope, mapOf("usersBaseUrl" to services.server.baseUrl, "preferInstallationIdAsDeviceId" to "0", "didomiPurposeIdsMapping" to
            listOf("adTargeting", "personalization", "analytics", "multiDeviceMatching", "externalIdentitySharing", "emailBasedIdentity")
                .joinToString(",", "{", "}") { """"$it":"$it"""" }))
        // The user agreed at the start, whose device consent step gave the app that consent.
        scope.getInstance(DidomiSdk::class.java).initialize()
        // The agreement is given before the task runs, so the task reads an agreed consent.
        Didomi.getInstance().setUserAgreeToAll()
        // The future is taken first, and the main looper is then idled because the looper is
        // paused and posted work would not run. Only then does get wait, with a ten-second limit.
        val start = scope.getInstance(DeviceConsentTask::class.java).execute().toFuture()
        ShadowLooper.idleMainLooper()
        start.get(10, TimeUnit.SECONDS)
        val supplier = scope.getInstance(DeviceConsentSupplier::class.java)
        assertTrue(supplier.getConfig().consentFor(ConsentDetails.Type.AD_TARGETING).consent)

        val provider = scope.getInstance(TvAndroidLoadedAppDestinationProvider::class.java)
        // The target resolved with the label "Cookies" must be an ActivityDestination, or the cast
        // fails.
        val entryIntent = (provider.resolveDestination(RuntimeEnvironment.getApplication(), LoadedAppDestination(
            Target.App.DeviceConsentManagement("main"), "Cookies", null, null), false) as ActivityDestination).intent
        val entry = Robolectric.buildActivity(DeviceConsentEntryActivity::class.java, entryIntent).setup().get()
        // Robolectric records the started activity instead of launching it, so the consent
        // activity is built by hand from the recorded intent.
        val preferences = shadowOf(entry).nextStartedActivityForResult
        val consent = Robolectric.buildActivity(DidomiConsentActivity::class.java, preferences.intent).setup().get()
        // Every "Refuse" button is clicked. single() then needs exactly one "Save" button.
        buttons(consent.window.decorView).filter { it.text == "Refuse" }.forEach { it.performClick() }
        buttons(consent.window.decorView).single { it.text == "Save" }.performClick()
        // Waits for both the consent activity finishing and the supplier's AD_TARGETING consent
        // turning false.
        idleUntil { consent.isFinishing && !supplier.getConfig().consentFor(ConsentDetails.Type.AD_TARGETING).consent }

        assertEquals(ConsentDetails(ConsentDetails.Type.ANALYTICS, false, ConsentDetails.Form.EXPLICIT),
            supplier.getConfig().consentFor(ConsentDetails.Type.ANALYTICS))
        // The last request the server recorded must be the consent POST.
        assertTrue(services.received.last().startsWith("POST "))
    }

    @Test
    fun aFailedSyncOfTheAgreedConsentAtTheStartKeepsItAndLeavesItToSyncAgain() {
        applyConfig(scope, mapOf("usersBaseUrl" to services.server.baseUrl, "preferInstallationIdAsDeviceId" to "0", "didomiPurposeIdsMapping" to
            listOf("adTargeting", "personalization", "analytics", "multiDeviceMatching", "externalIdentitySharing", "emailBasedIdentity")
                .joinToString(",", "{", "}") { """"$it":"$it"""" }))
        // The users server fails the start's consent sync.
        services.status.set(500)
        scope.getInstance(DidomiSdk::class.java).initialize()
        Didomi.getInstance().setUserAgreeToAll()
        val start = scope.getInstance(DeviceConsentTask::class.java).execute().toFuture()
        ShadowLooper.idleMainLooper()
        start.get(10, TimeUnit.SECONDS)

        // The agreed consent stays in the supplier even though its sync failed.
        assertTrue(scope.getInstance(DeviceConsentSupplier::class.java).getConfig().consentFor(ConsentDetails.Type.AD_TARGETING).consent)
        // A POST must still have been attempted, whose 500 is what failed the sync.
        idleUntil { services.received.any { it.startsWith("POST ") } }
        assertTrue(services.received.any { it.startsWith("POST ") })
        // The already-updated flag stays false after the failed sync, leaving it to be synced
        // again; the call runs inside runBlocking.
        assertFalse(runBlocking { scope.getInstance(IsDeviceConsentAlreadyUpdatedUseCase::class.java).loadDeviceConsentAlreadyUpdated() })
    }

    /**
     * Collects every Button depth-first in child order, whether or not it is visible.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
