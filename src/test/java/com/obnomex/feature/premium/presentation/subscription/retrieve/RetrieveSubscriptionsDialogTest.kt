package com.obnomex.feature.premium.presentation.subscription.retrieve

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.composeRoots
import testing.find
import testing.idleUntil
import testing.respondJson
import testing.showFragment
import testing.signIn

/**
 * "Retrieve my subscriptions": the dialog's view model starts the retrieval as it is made; it asks the premium server
 * for the offers, keeps those whose store purchase is not yet the user's, and has the backend restore each. This device
 * has no store billing, so no offer has a store purchase: the retrieval ends at once on success, nothing to restore,
 * and the dialog shows the done title and its OK button.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RetrieveSubscriptionsDialogTest {

    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    @Volatile private var offersDown = false
    @get:Rule val services = ServedScope("premiumBaseUrl", "devicesBaseUrl", "usersBaseUrl",
        config = mapOf("premiumCouponCodeStore" to "coupon", "inAppCodeStore" to "google")) { exchange ->
        requests += exchange.requestMethod + " " + exchange.requestURI.path
        if (offersDown) exchange.sendResponseHeaders(500, -1)
        else exchange.respondJson(if (exchange.requestURI.path.endsWith("/offers")) """[{"code":"max","title":"Max","features":[],
            |"publicationDateStart":0,"publicationDateEnd":null,"variants":[{"id":"v-max","store_code":"s",
            |"psps":[{"code":"coupon","product_id":null}],"recurring":true}]}]""".trimMargin() else null)
    }
    private val scope get() = services.scope

    private fun showDialog() = RetrieveSubscriptionsDialogFragment().also { dialog ->
        signIn(scope)
        // Shown as the dialog it is, over a screen.
        dialog.showNow(showFragment(Fragment()).supportFragmentManager, null)
        idleUntil { dialog.viewModel.state.value.isNotLoading }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun RetrieveSubscriptionsDialogFragment.shows(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoots(view).single().also { it.measureAndLayoutForTest() }
        return find(root.semanticsOwner.unmergedRootSemanticsNode) { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } != null
    }

    @Test
    fun theDialogChecksTheOffersPurchasesAndEndsWithNothingToRestore() {
        val dialog = showDialog()

        val state = dialog.viewModel.state.value
        assertEquals(RetrieveSubscriptionStatus.Success, state.globalState)
        assertTrue(state.offers.isEmpty())
        assertTrue(requests.toString(), requests.any { it.startsWith("GET ") && it.endsWith("/offers") })
        assertTrue(requests.toString(), requests.none { it.endsWith("/restore") })

        assertTrue(dialog.shows(dialog.getString(R.string.retrieve_subscriptions_success_title)))
        assertTrue(dialog.shows(dialog.getString(R.string.common_button_ok)))
    }

    /**
     * The offers cannot be read: the retrieval ends on an error, which the dialog tells under the error title, naming the
     * store (the Play store), with its OK button.
     */
    @Test
    fun offersThatCannotBeReadEndTheRetrievalOnAnError() {
        offersDown = true
        val dialog = showDialog()

        assertEquals(RetrieveSubscriptionStatus.Error, dialog.viewModel.state.value.globalState)
        assertTrue(dialog.shows(dialog.getString(R.string.retrieve_subscriptions_error_title)))
        assertTrue(!dialog.shows(dialog.getString(R.string.retrieve_subscriptions_success_title)))
        assertTrue(dialog.shows(dialog.getString(R.string.retrieve_subscriptions_error_description, dialog.getString(R.string.legal_played_app),
            dialog.getString(R.string.common_provider_name))))
        assertTrue(dialog.shows(dialog.getString(R.string.common_button_ok)))
    }
}
