package com.obnomex.feature.consent

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.obnomex.feature.consent.account.presentation.tv.MandatorilyExplicitIxviZoFragment
import com.obnomex.feature.consent.account.presentation.tv.R
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import com.obnomex.shared.tv.activity.SplashActivity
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
import testing.idleUntil
import testing.refuseDeviceConsent
import testing.serverTime
import testing.signIn
import testing.splashScope

/**
 * The splash's mandatory explicit consent: with partners consent on, a signed-in user whose partners data sharing
 * consent was never answered is asked for it after the device consent; the answer is saved as explicit on the users
 * server and the splash goes on to the home screen. A save that the server refuses keeps the screen, and its error
 * message is told on the home screen, in its snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MandatoryExplicitConsentStartTest {

    private val writes = ConcurrentLinkedQueue<String>()
    /** How many of the next partners data sharing answers the users server refuses. */
    @Volatile private var refusedAnswers = 1
    @get:Rule val services = ServedScope { exchange ->
        val path = exchange.requestURI.path
        val write = if (path.endsWith("/consents") && exchange.requestMethod == "POST") exchange.requestBody.readBytes().decodeToString() else null
        if (write != null && "adTargetingDataSharing" in write && refusedAnswers > 0) {
            refusedAnswers--
            writes.add(write)
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
            return@ServedScope
        }
        val body = exchange.serverTime() ?: when {
            write != null -> { writes.add(write); "" }
            path.endsWith("/consents") -> "{}"
            path.endsWith("/navigation/tv") -> """[{"type":"top","entries":[{"id":"Accueil","label":"Accueil","picto":null,"image":null,
                "target":{"type":"layout","value_layout":{"section":"main","type":"page","id":"home"}},"analytics":null,"groups":[]}]}]"""
            else -> null
        }
        when {
            body == null -> exchange.sendResponseHeaders(404, -1)
            body.isEmpty() -> exchange.sendResponseHeaders(204, -1)
            else -> {
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
        exchange.close()
    }
    private val scope = services.splashScope(mapOf("partnersConsent" to "1", "accountDataProcessingUrl" to "https://example.com/data-processing"))

    @Test
    fun anUnansweredPartnersConsentIsAskedOnTheSplashAndTheAnswerGoesOnToHome() {
        signIn(scope)
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()

        // The device consent first (refused).
        val consent = awaitValue(20) { shadowOf(splash).nextStartedActivityForResult }
        assertEquals(DidomiConsentActivity::class.java.name, consent?.intent?.component?.className)
        refuseDeviceConsent(splashController, consent!!)

        // Then the mandatory explicit consent covers the splash, with its texts.
        val screen = awaitValue(20) {
            splash.supportFragmentManager.fragments.filterIsInstance<MandatorilyExplicitIxviZoFragment>().singleOrNull()
                ?.takeIf { it.view?.findViewById<Button>(R.id.mandatory_consent_accept)?.text?.isNotEmpty() == true }
        }
        assertNotNull("the splash shows the mandatory explicit consent", screen)
        // The terms are the partners data sharing text, with its links to the data processing page.
        val terms = screen!!.requireView().findViewById<TextView>(R.id.mandatory_consent_terms).text as Spanned
        assertEquals(List(3) { "https://example.com/data-processing" }, terms.getSpans(0, terms.length, URLSpan::class.java).map { it.url })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(null, generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name })

        // The user accepts, and the users server refuses the save: the screen stays, with its error for a flash message.
        screen.requireView().findViewById<Button>(R.id.mandatory_consent_accept).performClick()
        val refused = awaitValue(20) { writes.firstOrNull { "adTargetingDataSharing" in it } }
        assertNotNull(refused)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(splash.supportFragmentManager.fragments.any { it is MandatorilyExplicitIxviZoFragment })

        // The user accepts again: the answer is saved as explicit, the screen closes and the splash opens the home screen.
        screen.requireView().findViewById<Button>(R.id.mandatory_consent_accept).performClick()
        val home = awaitValue(20) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }
        assertTrue(writes.toString(), writes.filter { it.contains(""""adTargetingDataSharing":{"consent":true,"form":"explicit"}""") }.size == 2)
        assertNotNull("the splash opens the home screen", home)
        assertTrue(splash.supportFragmentManager.fragments.none { it is MandatorilyExplicitIxviZoFragment })

        // The home screen's snackbar tells the failed save.
        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val error = homeActivity.getString(R.string.common_general_technical_error)
        idleUntil { shownTexts(homeActivity.window.decorView).contains(error) }
        assertTrue(shownTexts(homeActivity.window.decorView).toString(), shownTexts(homeActivity.window.decorView).contains(error))
    }

    /** The texts of the views shown under [view]. */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
