package com.obnomex.feature.pairing.presentation

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.pairing.presentation.tv.PairingTokenFragment
import com.obnomex.feature.pairing.presentation.tv.R
import com.obnomex.feature.pairing.presentation.tv.component.PairingCodeView
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.idleUntil
import testing.offersChild
import testing.showOffersHost
import testing.signOut

/**
 * The pairing in the account host: signed out, with no offers and the partner page mode, the offers screen shows the
 * partner page; its account button asks for the pairing, so the subscription host opens the account host on the pairing
 * screen, over the offers screen; the pairing screen shows the token that the pairing server gives the box. Once a phone
 * has claimed the token, the box's paired user signs in, the account host leaves and the offers screen is back.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PairingFromOffersTest {

    private val received = LinkedBlockingQueue<String>()
    @Volatile private var claimed = false
    // The token's status is polled every second.
    @get:Rule val services = ServedScope("premiumBaseUrl", "devicesBaseUrl", "usersBaseUrl", "imageBaseUrl", "pairingBaseUrl", config = mapOf(
        "premiumCouponCodeStore" to "coupon", "inAppCodeStore" to "google", "offersLogoServiceCode" to "main", "emptyOffersPageMode" to "miscellaneous_partner",
        "partnerExternalStoreUrl" to "partnerstore://subscribe",
        "pairingRefreshInterval" to "[1]", "domainNameWebSite" to "https://site.example")) { exchange ->
        val path = exchange.requestURI.path
        received.add("${exchange.requestMethod} $path")
        val body = when {
            path.endsWith("/offers") -> "[]"
            path.endsWith("/box") -> """{"token":"AB12C"}"""
            path.endsWith("/status") -> if (claimed) """{"uid":"u-1"}""" else """{"status":"waiting"}"""
            path.endsWith("/users") -> """[{"id":"u-1","email":"paired@example.com"}]"""
            else -> ""
        }.toByteArray()
        exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    @Test
    fun thePartnerAccountButtonOpensThePairingScreenInTheAccountHost() {
        signOut(scope)
        val host = showOffersHost { it is ViewState.PartnerSuccess || it is ViewState.Error }
        val offers = { host.offersChild() }
        val screen = offers()!!
        assertTrue("${screen.viewModel.state.value}", screen.viewModel.state.value is ViewState.PartnerSuccess)

        screen.binding!!.partnerAccountButton.uiState.value.onClick()
        val account = { host.childFragmentManager.fragments.filterIsInstance<AccountHostFragment>().singleOrNull() }
        val pairing = { account()?.childFragmentManager?.fragments?.singleOrNull() as? PairingTokenFragment }
        idleUntil { pairing()?.view?.findViewById<PairingCodeView>(R.id.pairingCodeTokenView)?.childCount.let { it != null && it > 0 } }
        val codeView = pairing()!!.requireView().findViewById<PairingCodeView>(R.id.pairingCodeTokenView)
        assertEquals(received.toString(), "AB12C", codeView.children.joinToString("") { (it as TextView).text })
        assertEquals(View.GONE, pairing()!!.requireView().findViewById<View>(R.id.tvLoginGenericError).visibility)
        assertEquals(emptyList<Any>(), host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>())

        claimed = true
        idleUntil { account() == null && offers()?.isResumed == true }
        assertEquals(null, account())
        assertTrue(screen === offers())
        assertTrue(received.toString(), received.any { it.matches(Regex("GET /platforms/[^/]+/boxTypes/[^/]+/boxIds/[^/]+/users")) })
    }

    /** On a TV with no app for the partner's store link, the partner page's subscription button leaves the offers screen up. */
    @Test
    fun thePartnerSubscriptionButtonWithNoStoreAppKeepsTheOffersScreen() {
        signOut(scope)
        val host = showOffersHost { it is ViewState.PartnerSuccess || it is ViewState.Error }
        val screen = host.offersChild()!!
        assertTrue("${screen.viewModel.state.value}", screen.viewModel.state.value is ViewState.PartnerSuccess)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        screen.binding!!.partnerSubscriptionButton.uiState.value.onClick()
        assertTrue(screen === host.offersChild() && screen.isResumed)
    }
}
