package com.obnomex.shared.tv.activity

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.shared.tv.feature.home.HomeActivity
import io.didomi.sdk.Didomi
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
import testing.goOnline
import testing.purposeIdsMapping
import testing.respondJson
import testing.serverTime
import testing.splashScope

/**
 * A link of the app's scheme opened from outside: DeepLinkActivity sees that the link needs the app initialised and
 * starts the splash again with it; the splash runs its tasks and opens the link, which starts the home screen with the
 * resolved link, and the home screen opens the link's screen. On the start's module set, as StartToHomeTest (the splash
 * under the manifest's Application made no request in this test's time).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkActivityTest {

    private val received = ConcurrentLinkedQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        received.add(exchange.requestURI.toString())
        val body = exchange.serverTime() ?: when {
            exchange.requestURI.path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[{"id":"home","label":"Accueil",
                "picto":null,"image":null,"target":{"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}},
                "analytics":null,"groups":[]}]}]"""
            // The app destination's layout (AppDestinationViewModel loads it before the screen shows).
            exchange.requestURI.path.endsWith("/app/search/layout") -> """{"blocks":[],"entity":{"id":"search","type":"app",
                "metadata":{"code":"search","title":"Recherche"}},"layout":{"id":"search","section":"main","theme":{},"title":"Recherche","branding":{}}}"""
            else -> null
        }
        exchange.respondJson(body)
    }
    private val server get() = services.server
    private val scope = services.splashScope(mapOf(purposeIdsMapping, "devicesBaseUrl" to server.baseUrl, "inverseConsentsSettingsEntry" to "0"))

    init {
        goOnline(RuntimeEnvironment.getApplication())
    }

    private fun nextStarted(className: String): Intent? =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == className }

    private fun fragments(manager: FragmentManager): Sequence<Fragment> =
        manager.fragments.asSequence().flatMap { sequenceOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun theSearchLinkGoesThroughTheSplashToTheSearchScreenInTheHomeScreen() {
        val link = Uri.parse("app://search")
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        // The link needs the app initialised: the launcher's activity, the splash, starts again with it.
        val relaunch = nextStarted(SplashActivity::class.java.name)
        assertNotNull("the deep link relaunches the splash", relaunch)
        assertEquals(link, relaunch!!.data)
        assertTrue(deepLink.isFinishing)

        // The user answered the device consent notice at an earlier start (the consent SDK keeps the choice), so the
        // splash does not ask again.
        scope.getInstance(DidomiSdk::class.java).initialize()
        Didomi.getInstance().setUserDisagreeToAll()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, relaunch).setup().get()
        val home = awaitValue(20) { nextStarted(HomeActivity::class.java.name) }
        assertNotNull("the splash opens the link in the home screen: $received", home)
        assertEquals(link, home!!.data)
        assertTrue(splash.isFinishing)

        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // The search screen opens above the home screen, in the screen that loads an app destination.
        val search = awaitValue(20) { fragments(homeActivity.supportFragmentManager).filterIsInstance<SearchFragment>().firstOrNull() }
        assertNotNull("the home screen opens the search screen: ${fragments(homeActivity.supportFragmentManager).toList()} $received", search)
    }
}
