package com.obnomex.shared.tv.activity

import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.feature.home.HomeActivity
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import testing.navigationApp
import testing.navigationEntry
import testing.navigationPage
import testing.purposeIdsMapping
import testing.respondJson
import testing.refuseDeviceConsent
import testing.serverTime
import testing.splashScope

/**
 * The start as a user meets it: the splash, the device consent, the app-launch interstitial (on in the config: the ad
 * service stand-in has no ad to serve, so the splash goes on), then the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartToHomeTest {

    private val received = ConcurrentLinkedQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestURI.toString())
        val path = exchange.requestURI.path
        val body = exchange.serverTime() ?: when {
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[${navigationEntry("Accueil", navigationPage("home"))},
                ${navigationEntry("Direct", navigationPage("live"))}]},
                {"type":"bottom","entries":[${navigationEntry("Compte", navigationApp("settings"))}]}]"""
            else -> null
        }
        exchange.respondJson(body)
    }
    private val scope = services.splashScope(mapOf(purposeIdsMapping, "interstitialOn" to "1", "freezeIntervalInterstitial" to "3600"))

    @Test
    fun theSplashRunsItsTasksAsksForTheDeviceConsentShowsTheInterstitialAndOpensTheHomeScreen() {
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val consent = awaitValue(20) { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(DidomiConsentActivity::class.java.name, consent?.intent?.component?.className)
        // The time task asked the time server named by the config.
        assertTrue(received.toString(), received.any { it.startsWith("/?_rnd=") })

        // The consent screen covers the splash; the user refuses every purpose (the SDK stand-in shows no notice).
        refuseDeviceConsent(splashController, consent!!)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = awaitValue(20) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }
        assertNotNull("the splash opens the home screen", home)
    }
}
