package com.obnomex.feature.consent

import android.text.Spanned
import android.text.style.URLSpan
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
import testing.refuseDeviceConsent
import testing.serverTime
import testing.signIn
import testing.splashScope

/**
 * The splash's mandatory explicit consent: with partners consent on, a signed-in user whose partners data sharing
 * consent was never answered is asked for it after the device consent; the answer is saved as explicit on the users
 * server and the splash goes on to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MandatoryExplicitConsentStartTest {

    private val writes = ConcurrentLinkedQueue<String>()
    @get:Rule val services = ServedScope { exchange ->
        val path = exchange.requestURI.path
        val body = exchange.serverTime() ?: when {
            path.endsWith("/consents") && exchange.requestMethod == "POST" -> { writes.add(exchange.requestBody.readBytes().decodeToString()); "" }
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

        // The device consent first (refused, as in StartToHomeTest).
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

        // The user accepts: the answer is saved as explicit, the screen closes and the splash opens the home screen.
        screen.requireView().findViewById<Button>(R.id.mandatory_consent_accept).performClick()
        val home = awaitValue(20) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name } }
        assertTrue(writes.toString(), writes.any { it.contains(""""adTargetingDataSharing":{"consent":true,"form":"explicit"}""") })
        assertNotNull("the splash opens the home screen", home)
        assertTrue(splash.supportFragmentManager.fragments.none { it is MandatorilyExplicitIxviZoFragment })
    }
}
