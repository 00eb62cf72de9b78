/*
 * Checks the subscriptions screen against a local server whose answers the test's flags switch.
 * With no flag set, the user's one current subscription leads to a single subscribed-offer state
 * whose title the screen shows. A failing /subscriptions path leads to the error state. With
 * nothing subscribed, the subscribe actions open the offers screen, on all offers or on the
 * offered code. Each test sets its flags, then calls showScreen, which signs in, shows the
 * fragment and waits for a loaded state; it then reads both the view model's state and the Compose
 * semantics tree.
 */
package com.obnomex.feature.premium.presentation.subscription.settings.presentation

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.LoadingState
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel.UiState
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.ServedScope
import testing.appTargetFragment
import testing.composeRoots
import testing.find
import testing.idleUntil
import testing.respondJson
import testing.showFragment
import testing.signIn

/**
 * The subscriptions screen: the account-billing target opens TvSubscriptionsFragment (TvAndroidLoadedAppDestinationProvider),
 * whose view model refreshes the signed-in user's subscriptions from the premium server, combines them with the offers,
 * and shows a card for the server's subscription; when the subscriptions cannot be read, the error.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionsScreenTest {

    /**
     * Each request's path, appended by the server's handler and read by the test, so a concurrent
     * list is used.
     */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    @Volatile private var subscriptionsDown = false
    /**
     * Empties both the offers and the current subscriptions (see the /subscriptions answer), while
     * nothingSubscribed empties only the subscriptions.
     */
    @Volatile private var nothingOffered = false
    @Volatile private var nothingSubscribed = false
    /**
     * One offer, code "max", whose only psps code is "coupon", the value given to
     * premiumCouponCodeStore in the rule's config.
     */
    private val offerJson = """{"code":"max","title":"Max","features":[{"code":"hd","title":"HD"}],
        |"publicationDateStart":0,"publicationDateEnd":null,"variants":[{"id":"v-max","store_code":"s",
        |"psps":[{"code":"coupon","product_id":null}],"recurring":true}]}""".trimMargin()
    /**
     * One subscription that embeds offerJson and whose current contract names the offer's own
     * variant id "v-max".
     */
    private val subscriptionJson = """[{"uid":"sub-1","offer":$offerJson,"current_contract":{"contract_id":"c-1","store_code":"s",
        |"variant_id":"v-max","start_date":1700000000,"recurring":true,"active":true,"payment_method":{"type":"ExternalSignin",
        |"partner_code":"box"}},"contracts":[]}]""".trimMargin()
    /**
     * Records every path, then answers by path suffix; any path not matched below is passed null
     * to respondJson.
     */
    @get:Rule val services = ServedScope("premiumBaseUrl", "devicesBaseUrl", "usersBaseUrl",
        config = mapOf("premiumCouponCodeStore" to "coupon", "inAppCodeStore" to "google")) { exchange ->
        val path = exchange.requestURI.path
        requests += path
        // A length of -1 sends the 500 with no body; only /subscriptions fails, so offers and
        // access still answer.
        if (subscriptionsDown && path.endsWith("/subscriptions")) exchange.sendResponseHeaders(500, -1)
        else exchange.respondJson(when {
            path.endsWith("/offers") -> if (nothingOffered) "[]" else "[$offerJson]"
            // The current list is empty when either flag is set; passed and future are always
            // empty.
            path.endsWith("/subscriptions") -> """{"passed":[],"current":${if (nothingOffered || nothingSubscribed) "[]" else subscriptionJson},"future":[],"free_trial":false}"""
            path.endsWith("/access") -> """{"products":[]}"""
            else -> null
        })
    }
    /**
     * Read through the rule on each use.
     */
    private val scope get() = services.scope

    /** The screen's first node showing [text], in the merged tree (a button with its label) or the unmerged one. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun TvSubscriptionsFragment.node(text: String, merged: Boolean = false): SemanticsNode? {
        // The looper is paused, so pending main-thread work is run first, letting the latest state
        // reach the composition.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the view holds exactly one Compose root.
        val root = composeRoots(view).single().also { it.measureAndLayoutForTest() }
        // The merged tree is searched for clickable items, whose label text is merged into the
        // clickable node.
        return find(if (merged) root.semanticsOwner.rootSemanticsNode else root.semanticsOwner.unmergedRootSemanticsNode) { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
    }

    /**
     * Searches only the unmerged tree.
     */
    private fun TvSubscriptionsFragment.shows(text: String) = node(text) != null

    /** The screen the account-billing target opens, once its state is loaded. */
    private fun showScreen(): TvSubscriptionsFragment {
        // Signs in before the fragment is made, so its load sees a signed-in user.
        signIn(scope)
        // The cast fails the test if the target resolves to any other fragment.
        val fragment = appTargetFragment(scope, Target.App.AccountBilling("main")) as TvSubscriptionsFragment
        showFragment(fragment)
        // Waits until the state is neither null nor LoadingState, so either a loaded state or an
        // error.
        idleUntil { fragment.viewModel.state.value.let { it != null && it != LoadingState } }
        return fragment
    }

    /**
     * No flag is set: the server answers one offer and one current subscription.
     */
    @Test
    fun theAccountBillingTargetListsTheUsersSubscription() {
        val fragment = showScreen()

        val state = fragment.viewModel.state.value
        assertTrue("$state", state is UiState.SingleSubscribedOffer)
        // A smart cast, so the subscription can be read.
        state as UiState.SingleSubscribedOffer
        assertEquals("Max", state.subscription.title)
        assertTrue(requests.toString(), requests.any { it.endsWith("/subscriptions") })
        assertTrue(fragment.shows("Max"))
    }

    /** The subscriptions cannot be read: the load ends on the error state, whose generic message the screen shows. */
    @Test
    fun subscriptionsThatCannotBeReadShowTheError() {
        // Set before showScreen, since the load happens inside it.
        subscriptionsDown = true
        val fragment = showScreen()

        val state = fragment.viewModel.state.value
        assertTrue("$state", state is UiState.Error)
        // The server sends no body, so the message is the app's own resource string.
        assertEquals(fragment.getString(R.string.feature_premium_error), (state as UiState.Error).message)
        assertTrue(fragment.shows(state.message))
    }

    /** Nothing subscribed and nothing offered: the no-offer card's subscribe action opens the offers screen on all offers. */
    @Test
    fun theNoOfferCardsSubscribeOpensTheOffers() {
        // Nothing offered also means nothing subscribed.
        nothingOffered = true
        val fragment = showScreen()
        // Taken before the click, because the screen may be replaced in that manager.
        val manager = fragment.parentFragmentManager

        // Finds the merged node labelled with the subscribe action and calls its click action
        // directly; !! fails if it is absent.
        fragment.node(fragment.getString(R.string.subscription_subscribe_action), merged = true)!!.config[SemanticsActions.OnClick].action!!()
        // Runs the fragment transaction the click posted.
        shadowOf(Looper.getMainLooper()).idle()

        val offers = manager.findFragmentById(android.R.id.content)
        assertTrue("$offers", offers is TvPremiumSubscriptionFragment)
        // The offers screen receives its starting offers under this argument key.
        assertEquals(InitialRequestedOffers.All, offers!!.requireArguments().getParcelable<InitialRequestedOffers>("argInitialRequestedOffers"))
    }

    /** Nothing subscribed, the coupon offer offered: the offer's card, whose subscribe action opens the offers screen on it. */
    @Test
    fun anOfferedCardsSubscribeOpensTheOffersOnItsOffer() {
        // Offers are still answered, so the Max offer gets a card of its own.
        nothingSubscribed = true
        val fragment = showScreen()
        val manager = fragment.parentFragmentManager
        assertTrue(fragment.shows("Max"))

        fragment.node(fragment.getString(R.string.feature_premium_subscriptions_subscribe_title), merged = true)!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        val offers = manager.findFragmentById(android.R.id.content)
        assertTrue("$offers", offers is TvPremiumSubscriptionFragment)
        // WithCodes carries the offer's code "max" from offerJson.
        assertEquals(InitialRequestedOffers.WithCodes(listOf("max")), offers!!.requireArguments().getParcelable<InitialRequestedOffers>("argInitialRequestedOffers"))
    }
}
