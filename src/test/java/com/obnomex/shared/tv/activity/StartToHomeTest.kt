package com.obnomex.shared.tv.activity

import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import android.widget.Button
import android.view.KeyEvent
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.shared.tv.feature.splash.SplashFragment
import com.obnomex.utils.platform.inject.ApplaunchBaseUrl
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
import testing.baseUrl
import testing.navigationApp
import testing.navigationEntry
import testing.navigationPage
import testing.purposeIdsMapping
import testing.respondJson
import testing.serverTime
import toothpick.config.Module

/**
 * The start as a user meets it: the splash loads the remote app-launch from the address that the app-launch setting names
 * (here this test's server, whose keys point the layouts, time and users servers back at it), asks for the device consent,
 * whose notice the user agrees to with the remote's centre key, shows the app-launch's interstitial (the ad service
 * stand-in has no ad to serve, so the splash goes on), then opens the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartToHomeTest {

    private val received = ConcurrentLinkedQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestURI.toString())
        val path = exchange.requestURI.path
        val body = exchange.serverTime() ?: when {
            // The app-launch: the servers are this one.
            path.endsWith(".key.json") -> (listOf("layoutBaseUrl", "timeBaseUrl", "usersBaseUrl").map { it to "http://127.0.0.1:${exchange.localAddress.port}/" } +
                listOf("layoutNavigationName" to "tv", "edgeToEdgeEnabled" to "0", purposeIdsMapping, "interstitialOn" to "1", "freezeIntervalInterstitial" to "3600"))
                .joinToString(",", "{", "}") { (key, value) -> """"all_all_$key":{"value":${quote(value)}}""" }
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[${navigationEntry("Accueil", navigationPage("home"))},
                ${navigationEntry("Direct", navigationPage("live"))}]},
                {"type":"bottom","entries":[${navigationEntry("Compte", navigationApp("settings"))}]}]"""
            else -> null
        }
        exchange.respondJson(body)
    }
    private val server get() = services.server

    init {
        // The app-launch setting (the resource applaunch_base_url) pointed at this test's server.
        services.scope.installTestModules(object : Module() {
            init { bind(String::class.java).withName(ApplaunchBaseUrl::class.java).toInstance(server.baseUrl) }
        })
    }

    private fun quote(value: String) = "\"" + value.replace("\"", "\\\"") + "\""

    @Test
    fun theSplashRunsItsTasksAsksForTheDeviceConsentShowsTheInterstitialAndOpensTheHomeScreen() {
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val consent = awaitValue(20) { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(DidomiConsentActivity::class.java.name, consent?.intent?.component?.className)
        // The time task asked the time server named by the config.
        assertTrue(received.toString(), received.any { it.startsWith("/?_rnd=") })

        // The consent screen covers the splash and shows the notice; the user presses the remote's centre key on its
        // focused button, Agree; the consent screen's result goes back to the splash, which is shown again.
        splashController.pause().stop()
        val consentActivity = Robolectric.buildActivity(DidomiConsentActivity::class.java, consent!!.intent).setup().get()
        val agree = consentActivity.window.decorView.findFocus() as Button
        assertEquals("Agree", agree.text)
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) consentActivity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER))
        awaitValue { consentActivity.takeIf { it.isFinishing } }
        assertEquals(-4, shadowOf(consentActivity).resultCode)
        shadowOf(splash).receiveResult(consent.intent, shadowOf(consentActivity).resultCode, shadowOf(consentActivity).resultIntent)
        splashController.restart().resume()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val home = awaitValue(20) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }
        assertNotNull("the splash opens the home screen", home)
    }

    @Test
    fun aConfigurationChangeKeepsTheSplashScreen() {
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate()
        assertEquals(1, splashController.get().supportFragmentManager.fragments.filterIsInstance<SplashFragment>().size)
    }
}
