package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.FragmentDestination
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import kotlinx.coroutines.runBlocking
import billingerror.BillingResultError
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.tornado.dialog.SimpleDialogFragment
import app.user.state.UserSessionState
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.login.LoginFragment
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.obnomex.feature.premium.presentation.mirotra.MiroTraOfferFragment
import com.obnomex.feature.premium.presentation.mirotra.MiroTraOfferViewModel
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionFragment
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionViewModel
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel
import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.PremiumConfirmationFragment
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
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
import testing.appTargetFragment
import com.obnomex.component.layout.domain.core.model.Target
import testing.showFragment
import testing.idleUntil
import testing.stepUntil
import testing.offersChild
import testing.showOffersHost
import testing.installPlayServices
import app.premium7.PremiumOffersCallback
import androidx.compose.ui.semantics.SemanticsActions
import testing.editTexts
import testing.signIn
import testing.signOut
import testing.signedOutAccount
import testing.submitLoginForm
import java.time.Duration

/**
 * The offers screen: an offers destination opens the subscription host (TvAndroidDestinationFactory), which initializes
 * the flow and shows DefaultPremiumOffersFragment as its child; on resume it loads the offers its arguments ask for through the offers view model, from the premium server. The server's
 * one offer is a coupon offer, which the page gives as its coupon link, not as a card.
 * The page is drawn on the flipper's offers panel: its title, its offer cards, its login button and its coupon link.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OffersScreenTest {

    /** The paths the server was asked for. */
    private val requests = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val offerJson = """{"code":"max","title":"Max","features":[{"code":"hd"}],
        |"publicationDateStart":0,"publicationDateEnd":null,"variants":[{"id":"v-max","store_code":"s",
        |"psps":[{"code":"coupon","product_id":null}],"recurring":true}]}""".trimMargin()
    /** The premium server's offers. */
    @Volatile private var offers = "[$offerJson]"
    /** An offer sold through the store (its product is "code.monthly") and with a coupon, as its [psps] say. */
    private fun offer(code: String, title: String, vararg psps: String) = """{"code":"$code","title":"$title","features":[{"code":"hd"}],
        |"publicationDateStart":0,"publicationDateEnd":null,"variants":[{"id":"v-$code","store_code":"s","psps":[${psps.joinToString {
            """{"code":"$it","product_id":${if (it == "google") "\"$code.monthly\"" else "null"}}""" }}],"recurring":true}]}""".trimMargin()
    /** The backend's answer to a receipt check: the offer, bought through the store, with its current contract. */
    private val checkedJson = """[{"uid":"sub-1","offer":$offerJson,"current_contract":{"contract_id":"c-1","store_code":"s",
        |"variant_id":"v-max","start_date":1700000000,"recurring":true,"active":true,"payment_method":{"type":"GooglePlay",
        |"order_id":"order-1","purchase_token":"purchase-token","psp":null}},"contracts":[]}]""".trimMargin()
    @get:Rule val services = ServedScope("premiumBaseUrl", "devicesBaseUrl", "usersBaseUrl", "couponBaseUrl", config = mapOf("premiumCouponCodeStore" to "coupon",
        "inAppCodeStore" to "google", "offersLogoServiceCode" to "main", "subscriptionTermsUrl" to "https://terms.example/",
        "offerConfig.promocode.regex" to "[A-Z0-9]{8}")) { exchange ->
        requests += exchange.requestURI.path
        val path = exchange.requestURI.path
        // The user has no subscription until a receipt check was asked for.
        val checked = requests.any { it.endsWith("/prepareAndCheck") }
        if (path.endsWith("/coupons")) requests += exchange.requestBody.readBytes().decodeToString()
        val body = when {
            path.endsWith("/offers") -> offers
            // The coupon server exposes one code (its offer is the server's offer) and redeems it.
            path.endsWith("/coupon/GIFT1234/expose") -> """{"status":"VALID","coupon":{"code":"gift1234","coupon_type":{"external_offer":$offerJson}}}"""
            path.endsWith("/coupons") -> "ok"
            path.endsWith("/prepareAndCheck") -> checkedJson
            path.endsWith("/subscriptions") -> """{"passed":[],"current":${if (checked) checkedJson else "[]"},"future":[],"free_trial":false}"""
            path.endsWith("/access") -> """{"products":[]}"""
            else -> ""
        }.toByteArray()
        exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    private val scope get() = services.scope

    /**
     * On a device with Play services (as a TV has them), the server's three offers: one sold through the store, one
     * through the store and with a coupon, one with a coupon only. The store's products give the store offers their
     * prices and states, so they are the cards; the coupon offers give the coupon link, which opens the coupon submission.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun offersDestinationOpensTheScreenWhichLoadsTheOffers() {
        installPlayServices()
        offers = "[${offer("base", "Base", "google")},${offer("plus", "Plus", "google", "coupon")},$offerJson]"
        val destination = scope.getInstance(AndroidDestinationFactory::class.java)
            .resolveDestination(RuntimeEnvironment.getApplication(), OffersDestination(false, null), false)
        val host = (destination as FragmentDestination).fragment as TvPremiumSubscriptionFragment

        val activity = showFragment(host)
        // The host initializes the flow, then shows the offers screen as its child.
        val offers = { host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>().singleOrNull() }
        idleUntil { offers()?.viewModel?.state?.value.let { it is ViewState.ContentSuccess || it is ViewState.Error } }
        val fragment = offers()!!

        val state = fragment.viewModel.state.value
        assertTrue("$state", state is ViewState.ContentSuccess)
        state as ViewState.ContentSuccess
        // The store offers are the cards; the coupon offers are no card: the page gives the coupon link for them.
        assertEquals(setOf("base", "plus"), state.items.map { it.code }.toSet())
        assertTrue(state.items.all { (it.subscriptionMethod as? SubscriptionMethod.StoreBilling)?.state is SubscriptionMethod.StoreBilling.State.NotPurchased })
        assertTrue(state.model.hasMiroTra)

        assertEquals(0, fragment.binding!!.flipper.displayedChild)
        val couponLink = RuntimeEnvironment.getApplication().getString(app.premium7.R.string.premium_offers_reducer_title)
        // The row composes the cards that fit on the screen: the first one.
        val shown = listOf("Premium offers bundle noad list title", "Base", "Premium offers subscribe guest cta", couponLink)
        var seen: List<String>? = null
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && seen?.containsAll(shown) != true) {
            // The looper's clock moves a frame at a time, so the composition's frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            seen = composeRoot(activity.window.decorView)?.let { root ->
                root.measureAndLayoutForTest()
                texts(root.semanticsOwner.unmergedRootSemanticsNode)
            }
            Thread.sleep(20)
        }
        assertTrue("$seen", seen.orEmpty().containsAll(shown))

        // The coupon link, the last of the row's buttons (the privacy and terms links' placeholder texts read as its own),
        // opens the coupon submission in the host.
        fun buttons(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == couponLink }
        }) + node.children.flatMap { buttons(it) }
        val link = buttons(composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).last()
        assertTrue(link.config[SemanticsActions.OnClick].action!!.invoke())
        idleUntil { host.childFragmentManager.fragments.any { it is MiroTraSubmissionFragment } }
        assertTrue("${host.childFragmentManager.fragments}", host.childFragmentManager.fragments.any { it is MiroTraSubmissionFragment })
    }

    /**
     * Signed in, on a device with Play services: the subscription host shows the offers screen, and the click on a store
     * offer's card (the card's callback) goes to the host, which asks the store for the offer's product and starts its
     * purchase. The store (the Play store stand-in) refuses it: nothing is bought, the host's purchase ends with the error
     * dialog, which tells it in the purchase-failure words, and the offers screen stays (no confirmation).
     */
    @Test
    fun aSubscribeClickAsksTheStoreAndEndsWithoutAPurchase() {
        signIn(scope)
        installPlayServices()
        offers = "[${offer("base", "Base", "google")}]"
        val (host, screen) = showHost()
        val card = (screen.viewModel.state.value as ViewState.ContentSuccess).model.items.single()
        PremiumOffersCallback(screen, 1)(card)

        var asked = false
        // The purchase runs over several main-looper tasks (the store's refusal is one of its own): sampled after each task.
        stepUntil { asked = asked || host.storeBillingPurchaseHandler != null; asked && host.storeBillingPurchaseHandler == null }
        assertTrue("the store was asked", asked)
        assertEquals(null, host.storeBillingPurchaseHandler)
        idleUntil { dialogs(host).isNotEmpty() }
        // The store's refusal is no cancel: the error dialog shows, in the purchase-failure words.
        assertEquals(1, dialogs(host).size)
        assertEquals(RuntimeEnvironment.getApplication().getString(app.ui.util2.R.string.feature_premium_error_purchase),
            dialogs(host).single().requireArguments().getString("ARGS_MESSAGE"))
        // No purchase: no confirmation replaces the offers screen.
        assertTrue(screen === host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>().singleOrNull())
        assertTrue(host.viewModel().state.value is PremiumSubscriptionViewModel.State.Content)
    }

    /** The store's answer is the user's cancel (code 1): the flow ends with no purchase and no dialog. */
    @Test
    fun aCancelledPurchaseEndsWithNoDialog() {
        val (host, screen) = showHost()
        val request = subscribeEffect(screen).request as PremiumSubscribeRequest.StoreBilling.Purchase

        host.onStoreBillingPurchaseResult(request, Result.failure(StoreBillingException(BillingResultError(1, null), platform = "googleplay")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(emptyList<Any>(), dialogs(host))
        assertTrue(screen === host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>().singleOrNull())
        assertTrue(host.viewModel().state.value is PremiumSubscriptionViewModel.State.Content)
    }

    /**
     * Signed out, the page's subscribe button (the account action) opens the login in the host, over the offers screen;
     * the sign-in through the login form ends the account screens, and the offers screen is back in the host.
     */
    @Test
    fun aSignedOutSubscribeOpensTheLoginAndTheSignInComesBackToTheOffers() {
        val email = signedOutAccount(scope)
        val (host, screen) = showHost()
        screen.viewModel.onAccountClick()

        val account = { host.childFragmentManager.fragments.filterIsInstance<AccountHostFragment>().singleOrNull() }
        idleUntil { editTexts(account()?.view).size >= 2 }
        val login = account()!!.childFragmentManager.fragments.single()
        assertTrue("$login", login is LoginFragment)
        assertEquals(emptyList<Any>(), host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>())

        val offers = { host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>().singleOrNull() }
        submitLoginForm(scope, editTexts(login.view), email) { offers()?.isResumed == true }
        assertTrue(scope.getInstance(UserSessionState::class.java).isAuthenticated())
        assertEquals(null, account())
        assertTrue(screen === offers())
    }

    /**
     * The coupon link opens the coupon submission screen in the host. A code of the wrong form gets the form's message
     * with no request; a code of the right form goes to the coupon server, whose refusal (404 here) gets the generic message.
     * A code that the server exposes opens its offer over the submission; the offer's button opens the confirmation, which
     * redeems the coupon for the signed-in user and shows the offer taken.
     */
    @Test
    fun theCouponLinkOpensTheSubmissionAndAnExposedCodeIsRedeemed() {
        signIn(scope)
        val (host, screen) = showHost()
        screen.viewModel.onMiroTraSubmissionLinkClick()
        val submission = { host.childFragmentManager.fragments.filterIsInstance<MiroTraSubmissionFragment>().singleOrNull() }
        idleUntil { submission()?.viewModel?.stateLiveData?.value is MiroTraSubmissionViewModel.State.Content }
        val views = (submission()!!.view as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        val app = RuntimeEnvironment.getApplication()
        val model = (submission()!!.viewModel.stateLiveData.value as MiroTraSubmissionViewModel.State.Content).model
        assertEquals(model.title, (views[0] as TextView).text.toString())
        val code = views.filterIsInstance<EditText>().single()
        val submit = views.filterIsInstance<Button>().single()
        val message = { (submission()!!.viewModel.stateLiveData.value as MiroTraSubmissionViewModel.State.Content).errorMessage }

        code.setText("bad")
        submit.performClick()
        idleUntil { message() != null }
        assertEquals(app.getString(R.string.error_message_3), message())
        assertTrue(views.any { it is TextView && it.isShown && it.text.toString() == message() })
        assertTrue("$requests", requests.none { it.contains("/coupon/") })

        code.setText("abcd1234")
        submit.performClick()
        idleUntil { message() == app.getString(R.string.miro_tra_submission_error_mapper_4) }
        assertEquals(app.getString(R.string.miro_tra_submission_error_mapper_4), message())
        assertTrue("$requests", requests.any { it.endsWith("/coupon/ABCD1234/expose") })

        code.setText("gift1234")
        submit.performClick()
        val offer = { host.childFragmentManager.fragments.filterIsInstance<MiroTraOfferFragment>().singleOrNull() }
        idleUntil { offer()?.viewModel?.state?.value.let { it is MiroTraOfferViewModel.ViewState.Success || it is MiroTraOfferViewModel.ViewState.Error } }
        val loaded = offer()!!.viewModel.state.value
        assertTrue("$loaded", loaded is MiroTraOfferViewModel.ViewState.Success)
        val offerViews = (offer()!!.view as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        assertEquals("Max", (offerViews[1] as TextView).text.toString())
        offerViews.filterIsInstance<Button>().single().performClick()

        val confirmation = { host.childFragmentManager.fragments.filterIsInstance<PremiumConfirmationFragment>().singleOrNull() }
        idleUntil { confirmation()?.viewModel?.state?.value.let { it is PremiumConfirmationViewModel.State.Success || it is PremiumConfirmationViewModel.State.Error } }
        val confirmed = confirmation()!!.viewModel.state.value
        assertTrue("$confirmed", (confirmed as? PremiumConfirmationViewModel.State.Success)?.isCoupon == true)
        assertTrue("$requests", "code=gift1234" in requests)
    }

    /**
     * A purchase (the store's answer is the test's own) opens the confirmation in the host, over the offers. A guest's
     * purchase needs an account: the confirmation offers the registration and the login, and its login button opens the
     * login in the host; signed in, the confirmation checks the receipt again, and the backend accepts it.
     */
    @Test
    fun aPurchaseOpensTheConfirmationWhichAsksAGuestForAnAccount() {
        signOut(scope)
        val (host, screen) = showHost()
        val request = subscribeEffect(screen).request as PremiumSubscribeRequest.StoreBilling.Purchase
        val purchase = StoreBillingPurchase(StoreBillingProductType.SUBSCRIPTION, request.product.productId, "order-1", "purchase-token", 0L,
            StoreBillingPurchase.State.PURCHASED, isAutoRenewing = true, isAcknowledged = false, receipt = "receipt")
        host.onStoreBillingPurchaseResult(request, Result.success(purchase))

        val confirmation = { host.childFragmentManager.fragments.filterIsInstance<PremiumConfirmationFragment>().singleOrNull() }
        idleUntil { confirmation()?.viewModel?.state?.value is PremiumConfirmationViewModel.State.Authentication }
        val state = confirmation()!!.viewModel.state.value as PremiumConfirmationViewModel.State.Authentication
        assertEquals(PremiumConfirmationViewModel.ActionButton.Navigation.REGISTER, state.primaryButton.navigation)
        assertEquals(PremiumConfirmationViewModel.ActionButton.Navigation.LOGIN, state.secondaryButton.navigation)
        assertEquals("Max", state.header.title)

        val buttons = (confirmation()!!.view as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
            .filterIsInstance<Button>()
        // The primary button (the registration) comes first, the secondary (the login) second.
        assertEquals(listOf(state.primaryButton.label, state.secondaryButton.label), buttons.map { it.text.toString() })
        buttons[1].performClick()
        val account = { host.childFragmentManager.fragments.filterIsInstance<AccountHostFragment>().singleOrNull() }
        idleUntil { editTexts(account()?.view).size >= 2 }
        val login = account()!!.childFragmentManager.fragments.single()
        assertTrue("$login", login is LoginFragment)

        // Signed in through the login form, back on the confirmation: the receipt is checked again, for the account, and
        // the backend accepts it with the subscription, so the user's subscriptions and accesses are read again after it
        // (with the store's purchases: the Play store stand-in holds none). The confirmation shows the offer taken.
        val email = signedOutAccount(scope)
        submitLoginForm(scope, editTexts(login.view), email) { confirmation()?.viewModel?.state?.value is PremiumConfirmationViewModel.State.Success }
        assertEquals(null, account())
        val check = requests.indexOfFirst { it.endsWith("/stores/s/prepareAndCheck") }
        assertTrue("$requests", check >= 0 && requests.drop(check + 1).any { it.endsWith("/subscriptions") })
        val success = confirmation()!!.viewModel.state.value
        assertTrue("$success", (success as? PremiumConfirmationViewModel.State.Success)?.isReceiptChecked == true)
        val shown = (confirmation()!!.view as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }
            .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals(listOf("Max", RuntimeEnvironment.getApplication().getString(R.string.compose_lambda_description)), shown)
    }

    /** The coupon entry's target opens the subscription host on the coupon submission screen, not on the offers. */
    @Test
    fun couponTargetOpensTheHostOnTheCouponSubmission() {
        signIn(scope)
        val host = appTargetFragment(scope, Target.App.AccountCoupon("main")) as TvPremiumSubscriptionFragment

        showFragment(host)
        val submission = { host.childFragmentManager.fragments.filterIsInstance<MiroTraSubmissionFragment>().singleOrNull() }
        idleUntil { submission()?.viewModel?.stateLiveData?.value is MiroTraSubmissionViewModel.State.Content }

        assertTrue("${submission()?.viewModel?.stateLiveData?.value}", submission()?.viewModel?.stateLiveData?.value is MiroTraSubmissionViewModel.State.Content)
        assertEquals(emptyList<Any>(), host.childFragmentManager.fragments.filterIsInstance<DefaultPremiumOffersFragment>())
    }

    /**
     * An offer whose store product the store already holds a purchase of (the store's answer is the test's own): its
     * subscribe is that purchase, which the host takes as bought: the confirmation checks its receipt for the signed-in
     * user, and the backend accepts it.
     */
    @Test
    fun anOfferTheStoreHoldsAPurchaseOfOpensTheConfirmation() {
        signIn(scope)
        val (host, screen) = showHost()
        val state = screen.viewModel.state.value as ViewState.ContentSuccess
        val product = StoreBillingProduct(StoreBillingProductType.SUBSCRIPTION, "max.monthly", "Max", 9_990_000, "EUR", "P1M", null, "token")
        val purchase = StoreBillingPurchase(StoreBillingProductType.SUBSCRIPTION, product.productId, "order-1", "purchase-token", 0L,
            StoreBillingPurchase.State.PURCHASED, isAutoRenewing = true, isAcknowledged = true, receipt = "receipt")
        val offer = runBlocking { scope.getInstance(GetSubscribableOffersUseCase::class.java).invoke(RequestedOffers.All) }.offers.single()
            .copy(subscriptionMethod = SubscriptionMethod.StoreBilling("google", "google", "s", isRecurring = true, productId = product.productId,
                state = SubscriptionMethod.StoreBilling.State.Purchased(product, purchase, false)))
        screen.handleEffect(screen.viewModel.getSubscriptionEffect(offer, emptyList(), state.arguments))

        val confirmation = { host.childFragmentManager.fragments.filterIsInstance<PremiumConfirmationFragment>().singleOrNull() }
        idleUntil { confirmation()?.viewModel?.state?.value.let { it is PremiumConfirmationViewModel.State.Success || it is PremiumConfirmationViewModel.State.Error } }
        val confirmed = confirmation()?.viewModel?.state?.value
        assertTrue("$confirmed", (confirmed as? PremiumConfirmationViewModel.State.Success)?.isReceiptChecked == true)
        assertTrue("$requests", requests.any { it.endsWith("/stores/s/prepareAndCheck") })
    }

    /** The host on all offers, and its offers child once the offers are loaded. */
    private fun showHost(): Pair<TvPremiumSubscriptionFragment, DefaultPremiumOffersFragment> {
        val host = showOffersHost { it is ViewState.ContentSuccess || it is ViewState.Error }
        return host to host.offersChild()!!
    }

    /** The card's click on the server's offer made a store offer of the test's own product: the offers view model's effect. */
    private fun subscribeEffect(screen: DefaultPremiumOffersFragment): PremiumOffersViewModel.Effect.Subscribe {
        val state = screen.viewModel.state.value as ViewState.ContentSuccess
        val product = StoreBillingProduct(StoreBillingProductType.SUBSCRIPTION, "max.monthly", "Max", 9_990_000, "EUR", "P1M", null, "token")
        val offer = runBlocking { scope.getInstance(GetSubscribableOffersUseCase::class.java).invoke(RequestedOffers.All) }.offers.single()
            .copy(subscriptionMethod = SubscriptionMethod.StoreBilling("google", "google", "s", isRecurring = true, productId = product.productId,
                state = SubscriptionMethod.StoreBilling.State.NotPurchased(product, null, false)))
        val effect = screen.viewModel.getSubscriptionEffect(offer, emptyList(), state.arguments)
        assertTrue("$effect", (effect as? PremiumOffersViewModel.Effect.Subscribe)?.request is PremiumSubscribeRequest.StoreBilling.Purchase)
        return effect as PremiumOffersViewModel.Effect.Subscribe
    }

    private fun dialogs(host: TvPremiumSubscriptionFragment) = host.parentFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>()

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
