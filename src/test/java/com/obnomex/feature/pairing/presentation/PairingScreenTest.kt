/*
 * Resolves the account pairing target to PairingTokenFragment, shows it, and idles the paused main
 * looper until the code view fills or the error view appears. The local server answers /box with a
 * fixed token under the status in tokenStatus. It answers everything else with "waiting" and 200.
 * A refresh interval of "[3600]" keeps status polls from running during a test. As a result, only
 * the token request shapes what the screen shows.
 */
package com.obnomex.feature.pairing.presentation

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.pairing.presentation.tv.PairingTokenFragment
import com.obnomex.feature.pairing.presentation.tv.R
import com.obnomex.feature.pairing.presentation.tv.component.PairingCodeView
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.idleUntil
import testing.showFragment

/** The pairing screen: the account pairing target opens PairingTokenFragment, which shows the token that the pairing server gives the box. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PairingScreenTest {

    /**
     * Holds "METHOD path" per request, and is printed as the message when an assertion fails.
     */
    private val received = LinkedBlockingQueue<String>()
    /** The status that the pairing server answers the box's token request with. */
    @Volatile private var tokenStatus = 200
    // The status is polled an hour after the token is shown.
    @get:Rule val services = ServedScope("pairingBaseUrl", config = mapOf("pairingRefreshInterval" to "[3600]", "domainNameWebSite" to "https://site.example")) { exchange ->
        received.add("${exchange.requestMethod} ${exchange.requestURI.path}")
        // The token body is sent even under a 500 status, so the failure test relies on the status
        // alone.
        val body = (if (exchange.requestURI.path.endsWith("/box")) """{"token":"AB12C"}""" else """{"status":"waiting"}""").toByteArray()
        // tokenStatus applies to /box only; polls always get 200.
        exchange.sendResponseHeaders(if (exchange.requestURI.path.endsWith("/box")) tokenStatus else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    @Test
    fun theTargetShowsTheTokenThatTheServerGives() {
        // The cast fails the test if the target resolves to another fragment.
        val fragment = appTargetFragment(scope, Target.App.AccountPairing("main")) as PairingTokenFragment
        showFragment(fragment)
        val codeView = fragment.requireView().findViewById<PairingCodeView>(R.id.pairingCodeTokenView)

        // Under LooperMode PAUSED nothing runs until the looper is idled; children appear once the
        // token arrives.
        idleUntil { codeView.childCount > 0 }
        // One TextView per character; joined, they give back "AB12C".
        assertEquals("AB12C", codeView.children.joinToString("") { (it as TextView).text })
        assertTrue(codeView.isShown)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.tvLoginGenericError).visibility)
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.pairingTextInformation).text.isNotEmpty())
        // Shows that the code came from the server's /box answer.
        assertTrue(received.toString(), received.any { it.matches(Regex("POST /platforms/[^/]+/box")) })
    }

    @Test
    fun aFailedTokenRequestShowsAnErrorInPlaceOfTheCode() {
        // Set before the fragment exists, so its first token request already gets 500.
        tokenStatus = 500
        val fragment = appTargetFragment(scope, Target.App.AccountPairing("main")) as PairingTokenFragment
        showFragment(fragment)
        val error = fragment.requireView().findViewById<TextView>(R.id.tvLoginGenericError)

        idleUntil { error.isShown }
        assertTrue(error.text.isNotEmpty())
        // The whole code group is hidden, not just the code view.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.pairingCodeTokenGroup).visibility)
        assertTrue(received.toString(), received.any { it.matches(Regex("POST /platforms/[^/]+/box")) })
    }
}
