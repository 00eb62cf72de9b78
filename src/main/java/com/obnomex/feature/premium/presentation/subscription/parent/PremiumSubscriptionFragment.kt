package com.obnomex.feature.premium.presentation.subscription.parent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.continuation.ActionPremiumSubscriptionFragmentToAccountFragment
import app.lifecycle.EventObserver
import com.obnomex.feature.authentication.presentation.common.AccountAuthenticationOrigin
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.form.domain.model.ArgsFields
import androidx.lifecycle.viewModelScope
import app.premium4.PremiumSubscriptionArguments
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.StoreBillingPurchaseHandler
import com.obnomex.feature.premium.presentation.subscription.model.PremiumMiroTraSubmissionRequest
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionFragment
import com.obnomex.feature.premium.presentation.mirotra.MiroTraOfferFragment
import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.PremiumConfirmationFragment
import app.premium7.ToPremiumConfirmationAction
import com.obnomex.feature.premium.presentation.subscription.model.SubscribeResult
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.obnomex.tornado.dialog.SimpleDialogFragment
import kotlinx.coroutines.launch
import scope.ScopeFactory.getScope
import scope.ScopeFactory.viewModelFactoryProducer

/**
 * The premium subscription host. It initializes the flow (RunSubscriptionFlow); the offers
 * screen then runs inside it, on the offers the flow starts with, and sends its subscribe requests
 * to [viewModel]. The host runs them: a store purchase goes to the store through a [StoreBillingPurchaseHandler], and the store's answer goes back to
 * the view model, which ends a cancelled or failed purchase without a receipt. The TV form gives
 * the arguments and opens the account settings and the logout dialog.
 */
abstract class PremiumSubscriptionFragment : Fragment() {

    /** The flow's arguments, from the form's navigation arguments. */
    abstract val offersState: PremiumSubscriptionArguments

    abstract fun openAccountSettings()

    abstract fun showLogoutDialog()

    private val subscriptionViewModel: PremiumSubscriptionViewModel by viewModels(factoryProducer = viewModelFactoryProducer(this))

    /** The flow's view model; a function, as the TV form names its navigation arguments viewModel. */
    fun viewModel(): PremiumSubscriptionViewModel = subscriptionViewModel

    /** The store purchase that is running; null when none is, so only one runs at a time. */
    var storeBillingPurchaseHandler: StoreBillingPurchaseHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both result handlers of the view model read the origin.
        viewModel().origin = offersState.origin
        // The flow initializes once, in the view model's scope; a restored host keeps its state.
        if (savedInstanceState == null) {
            val arguments = offersState
            viewModel().viewModelScope.launch {
                RunSubscriptionFlow(viewModel(), arguments.initialRequestedOffers, arguments.callback, arguments.legacyOrigin,
                    arguments.origin, arguments.initialScreen)()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel().effects.collect { handleEffect(it) }
            }
        }
    }

    /**
     * The flow's start shows the offers screen, Subscribe runs the request, DisplayDialog shows
     * its message, Authentication opens the account screens, QuitFlow closes the host and
     * GotoConfirmation opens the confirmation, which sends the receipt.
     */
    private fun handleEffect(effect: PremiumSubscriptionViewModel.Effect) {
        when (effect) {
            is PremiumSubscriptionViewModel.Effect.GotoSubscriptionFlowStart -> showOffers(effect)
            is PremiumSubscriptionViewModel.Effect.Subscribe -> handleRequest(effect.request)
            is PremiumSubscriptionViewModel.Effect.DisplayDialog -> {
                val builder = SimpleDialogFragment.Builder()
                builder.args.putString("ARGS_MESSAGE", effect.message)
                builder.args.putInt("ARGS_POSITIVE_BUTTON_TEXT_RES_ID", 2132017290)
                builder.targetFragment = this
                builder.create().show(parentFragmentManager, effect.tag)
            }
            // The account screens open over the flow's screen, in the subscription's origin; their end (a sign-in,
            // or back on their first screen) pops them, and the offers screen is back, with the user's new state.
            is PremiumSubscriptionViewModel.Effect.Authentication -> childFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, AccountHostFragment().apply {
                    arguments = ActionPremiumSubscriptionFragmentToAccountFragment(ArgsFields(effect.fields), effect.hasSubscriptionConfirmed,
                        AccountHostInitialScreen.valueOf(effect.screen.name), argAuthenticationOrigin = AccountAuthenticationOrigin.SUBSCRIPTION).arguments
                })
                .addToBackStack(null)
                .commit()
            // The flow is over: the host leaves, back to the screen that opened it.
            is PremiumSubscriptionViewModel.Effect.QuitFlow -> parentFragmentManager.popBackStack()
            // A purchase (or one left over from before): the confirmation checks its receipt, over the flow's screen.
            is PremiumSubscriptionViewModel.Effect.GotoConfirmation -> childFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, PremiumConfirmationFragment().apply { arguments = ToPremiumConfirmationAction(effect.params).arguments })
                .apply { if (childFragmentManager.findFragmentById(CONTAINER_ID) != null) addToBackStack(null) }.commit()
        }
    }

    /**
     * The offers screen on the initialized flow's offers; a coupon start opens the coupon submission
     * screen instead.
     */
    private fun showOffers(start: PremiumSubscriptionViewModel.Effect.GotoSubscriptionFlowStart) {
        if (start.initialScreen == PremiumSubscriptionInitialScreen.MiroTraSubmission) return handleRequest(PremiumMiroTraSubmissionRequest(emptyList()))
        val offers = DefaultPremiumOffersFragment().apply {
            arguments = bundleOf(
                "argOrigin" to offersState.origin,
                "argRequestedOffers" to start.requestedOffers,
                "argLegacyOrigin" to start.origin,
            )
        }
        childFragmentManager.beginTransaction().replace(CONTAINER_ID, offers).commit()
    }

    /** The coupon submission screen, over the flow's screen: back returns to it. */
    fun handleRequest(request: PremiumMiroTraSubmissionRequest) {
        childFragmentManager.beginTransaction().replace(CONTAINER_ID, MiroTraSubmissionFragment())
            .apply { if (childFragmentManager.findFragmentById(CONTAINER_ID) != null) addToBackStack(null) }.commit()
    }

    /** The offer of a coupon the server exposed, loaded with the coupon's code, over the submission screen. */
    fun showMiroTraOffer(miroTra: MiroTra) {
        childFragmentManager.beginTransaction().replace(CONTAINER_ID, MiroTraOfferFragment().apply {
            arguments = bundleOf(MiroTraOfferFragment.ARG_REQUESTED_OFFERS to RequestedOffers.WithCodes(listOf(miroTra.miroTraType.externalOffer.code)),
                MiroTraOfferFragment.ARG_LEGACY_ORIGIN to offersState.legacyOrigin, MiroTraOfferFragment.ARG_MIROTRA_CODE to miroTra.code)
        }).addToBackStack(null).commit()
    }

    /**
     * A store purchase or upgrade starts only when none is running; a coupon and a partner request
     * lead to no store call here.
     */
    fun handleRequest(request: PremiumSubscribeRequest) {
        if (request !is PremiumSubscribeRequest.StoreBilling || storeBillingPurchaseHandler != null) return
        val handler = getScope(this).getInstance(StoreBillingPurchaseHandler::class.java)
        storeBillingPurchaseHandler = handler
        when (request) {
            is PremiumSubscribeRequest.StoreBilling.Purchase -> {
                // A recurring product is bought as a subscription, anything else as a one-off item.
                val type = if (request.isRecurring) StoreBillingProductType.SUBSCRIPTION else StoreBillingProductType.ITEM
                handler.purchase(requireActivity(), type, request.product.productId, request.product.offerToken)
                    .observe(viewLifecycleOwner, EventObserver { result -> onStoreBillingPurchaseResult(request, result) })
            }
            // The current purchase is replaced by the product, in the request's replacement mode.
            is PremiumSubscribeRequest.StoreBilling.Upgrade -> handler.upgrade(
                requireActivity(), request.currentPurchase.productId, request.product.productId, request.product.offerToken,
                request.replacementMode, request.currentPurchase.purchaseToken,
            ).observe(viewLifecycleOwner, EventObserver { result -> onStoreBillingPurchaseResult(request, result) })
        }
    }

    /**
     * The store's answer to a purchase or an upgrade: a purchase is a success, anything else (a cancel, no store) an error
     * with its cause. The handler is cleared first, so a new purchase can start.
     */
    fun onStoreBillingPurchaseResult(request: PremiumSubscribeRequest.StoreBilling, result: Result<StoreBillingPurchase>) {
        storeBillingPurchaseHandler = null
        val purchase = result.getOrNull()
        viewModel().handleSubscribeResult(
            if (purchase != null) {
                SubscribeResult.Success.StoreBilling(request, purchase, isRetrieve = false)
            } else {
                SubscribeResult.Error(request, result.exceptionOrNull())
            }
        )
    }

    private companion object {
        /** The child screens' container. */
        val CONTAINER_ID = androidx.fragment.R.id.fragment_container_view_tag
    }
}
