/*
 * Turns each event emitted by PremiumSubscriptionViewModel into a UI action on the owning
 * PremiumSubscriptionFragment, with one branch per event type. Navigation events either replace
 * the fragment's nav graph or navigate within it. When a graph is replaced, its arguments are
 * packed into a Bundle after a runtime check of whether each argument type is Parcelable or
 * Serializable. Store billing requests take a StoreBillingPurchaseHandler from the fragment's
 * scope and keep it on the fragment as the marker of a running purchase. They report results back
 * to the fragment through an observer tied to the view lifecycle. Authentication and flow-start
 * events go to ancestors found with findParent and are dropped when no such ancestor exists.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import android.os.Bundle
import android.os.Parcelable
import com.obnomex.component.navigation.presentation.NavigationRequests
import com.obnomex.feature.authentication.presentation.common.AccountAuthenticationOrigin
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.onboarding.presentation.OnBoardingChildCallback
import com.obnomex.feature.onboarding.presentation.OnBoardingFragment
import com.obnomex.feature.onboarding.presentation.OnBoardingFragmentCallback
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.PremiumChildCallback
import com.obnomex.feature.premium.presentation.subscription.PremiumFragmentCallback
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.StoreBillingPurchaseHandler
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.feature.premium.presentation.subscription.model.PremiumMiroTraSubmissionRequest
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.tornado.dialog.SimpleDialogFragment
import common.findParent
import app.premium6.PremiumConfirmationFragmentArgs
import inject.getScope
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import app.lifecycle.EventObserver
import app.premium7.PremiumOffersFragmentArgs
import app.premium7.ToPremiumConfirmationAction
import premium.PremiumAuthenticationCallback
import subscription2.SubscriptionFlowListener

/**
 * Handles the [PremiumSubscriptionViewModel] events.
 */
internal class PremiumSubscriptionEventCollector(
    private val fragment: PremiumSubscriptionFragment,
) : FlowCollector<PremiumSubscriptionViewModel.Event> {

    /**
     * Dispatches on the runtime type of the event and works only through the fragment's members
     * and its ancestors, so it must run while the fragment is attached and has a view
     * (requireActivity and viewLifecycleOwner are used below).
     */
    override suspend fun emit(value: PremiumSubscriptionViewModel.Event) {
        when (value) {
            is PremiumSubscriptionViewModel.Event.OpenSubscription -> {
                // Destructuring is positional, so reordering the properties of OpenSubscription
                // would silently swap requested offers, legacy origin and initial screen.
                val (requestedOffers, legacyOrigin, initialScreen) = value
                // The MiroTra submission screen skips the offers graph entirely and goes through
                // the fragment's request handling with an empty list instead.
                if (initialScreen == PremiumSubscriptionInitialScreen.MiroTraSubmission) {
                    fragment.handleRequest(PremiumMiroTraSubmissionRequest(emptyList()))
                } else {
                    val navController = fragment.navController
                    // The origin comes from the fragment's own parsed arguments, while the
                    // requested offers and legacy origin come from the event.
                    val args = PremiumOffersFragmentArgs(
                        fragment.parsedArgs.origin,
                        requestedOffers,
                        legacyOrigin,
                    )
                    val bundle = Bundle()
                    // Each check tests the declared class, not the value: putParcelable is used
                    // when the type implements Parcelable, putSerializable when it implements
                    // Serializable, and UnsupportedOperationException is thrown when it implements
                    // neither.
                    if (Parcelable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)) {
                        bundle.putParcelable("argOrigin", args.origin as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)) {
                            throw UnsupportedOperationException(
                                PremiumSubscriptionOrigin::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                        bundle.putSerializable("argOrigin", args.origin)
                    }
                    if (Parcelable::class.java.isAssignableFrom(RequestedOffers::class.java)) {
                        bundle.putParcelable("argRequestedOffers", args.requestedOffers)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(RequestedOffers::class.java)) {
                            throw UnsupportedOperationException(
                                RequestedOffers::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                        bundle.putSerializable("argRequestedOffers", args.requestedOffers as Serializable)
                    }
                    if (Parcelable::class.java.isAssignableFrom(Origin::class.java)) {
                        bundle.putParcelable("argLegacyOrigin", args.legacyOrigin as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(Origin::class.java)) {
                            throw UnsupportedOperationException(
                                Origin::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                        bundle.putSerializable("argLegacyOrigin", args.legacyOrigin)
                    }
                    // setGraph installs the inflated graph with the bundle as start arguments and
                    // replaces any graph already on this controller, so the back stack starts over
                    // at the overridden start destination.
                    val graph = navController.navInflater.inflate(2131820547)
                    graph.setStartDestination(2131427741)
                    navController.setGraph(graph, bundle)
                }
            }

            is PremiumSubscriptionViewModel.Event.Subscribe -> when (val request = value.request) {
                is PremiumSubscribeRequest.StoreBilling.Purchase -> {
                    // A purchase is only started when none is already running.
                    if (fragment.storeBillingPurchaseHandler == null) {
                        // The handler is stored on the fragment before the purchase starts, so a
                        // second Purchase or Upgrade event arriving meanwhile sees a non-null
                        // field and is ignored until the field is set back to null.
                        val handler = fragment.getScope().getInstance(StoreBillingPurchaseHandler::class.java)
                        fragment.storeBillingPurchaseHandler = handler
                        // Recurring products are bought as subscriptions and everything else as
                        // one-time items; for example, recurring = false gives ITEM.
                        val type = if (request.recurring) {
                            StoreBillingProductType.SUBSCRIPTION
                        } else {
                            StoreBillingProductType.ITEM
                        }
                        // The returned result is observed with viewLifecycleOwner, and each result
                        // is handed to onStoreBillingPurchaseResult together with the original
                        // request, so the fragment knows which product it belongs to.
                        handler.purchase(
                            fragment.requireActivity(),
                            type,
                            request.product.productId,
                            request.product.offerToken,
                        ).observe(
                            fragment.viewLifecycleOwner,
                            EventObserver { result -> fragment.onStoreBillingPurchaseResult(request, result) },
                        )
                    }
                }

                is PremiumSubscribeRequest.StoreBilling.Upgrade -> {
                    // An upgrade is only started when no purchase is already running.
                    if (fragment.storeBillingPurchaseHandler == null) {
                        // This uses the same guard and handler storage as the purchase branch, so
                        // purchases and upgrades share the one running-purchase slot on the
                        // fragment.
                        val handler = fragment.getScope().getInstance(StoreBillingPurchaseHandler::class.java)
                        fragment.storeBillingPurchaseHandler = handler
                        // Alongside the new product and its offer token, the upgrade passes the
                        // token and order id of the current purchase and the requested replacement
                        // mode; the result goes to onStoreBillingUpgradeResult with the request.
                        handler.upgrade(
                            fragment.requireActivity(),
                            request.product.productId,
                            request.currentPurchase.purchaseToken,
                            request.currentPurchase.orderId,
                            request.replacementMode,
                            request.product.offerToken,
                        ).observe(
                            fragment.viewLifecycleOwner,
                            EventObserver { result -> fragment.onStoreBillingUpgradeResult(request, result) },
                        )
                    }
                }

                is PremiumSubscribeRequest.SubmittedCoupon -> {
                    // A submitted coupon leads to no screen of its own here.
                    fragment.navController
                    fragment.parsedArgs.origin
                }

                is PremiumSubscribeRequest.Partner -> Unit
            }

            is PremiumSubscriptionViewModel.Event.Authenticate -> {
                // Destructuring is positional: screen, callback, mandatory flag, fields and
                // dismissible flag must stay in this order in Authenticate.
                val (screen, callback, isMandatory, fields, isDismissible) = value
                // Finds an ancestor implementing PremiumAuthenticationCallback; when none is
                // found, the whole event is dropped without any navigation.
                val authenticationCallback = findParent(fragment, PremiumAuthenticationCallback::class.java)
                if (authenticationCallback != null) {
                    // Origin of the request; the onboarding flow does not use it.
                    val origin = AccountAuthenticationOrigin.SUBSCRIPTION
                    // As an expression this when must cover every screen value, so adding a screen
                    // needs a branch here and in the onboarding mapping further down.
                    val premiumScreen = when (screen) {
                        PremiumAuthenticationRequestScreen.LOGIN -> PremiumFragmentCallback.PremiumAuthenticationRequestScreen.LOGIN
                        PremiumAuthenticationRequestScreen.REGISTER -> PremiumFragmentCallback.PremiumAuthenticationRequestScreen.REGISTER
                        PremiumAuthenticationRequestScreen.EMAIL_VALIDATION -> PremiumFragmentCallback.PremiumAuthenticationRequestScreen.EMAIL_VALIDATION
                        PremiumAuthenticationRequestScreen.PAIRING -> PremiumFragmentCallback.PremiumAuthenticationRequestScreen.PAIRING
                    }
                    // A null callback stays null, and Uri and NavigationRequest callbacks are
                    // rewrapped with the same payload; the onboarding mapping below repeats this
                    // step.
                    val premiumCallback = when (callback) {
                        null -> null
                        is SubscriptionFlowCallback.Uri -> PremiumChildCallback.Uri(callback.uri)
                        is SubscriptionFlowCallback.NavigationRequest -> PremiumChildCallback.NavigationRequest(callback.navigationRequest)
                    }
                    val argsFields = ArgsFields(fields)
                    // The ancestor found above is cast to OnBoardingFragment, so authentication
                    // runs through its onboarding navigator on that fragment's own nav controller
                    // rather than this fragment's.
                    val onBoardingFragment = authenticationCallback as OnBoardingFragment
                    // Declared as var because a mandatory request may replace a null value just
                    // below.
                    var onBoardingCallback = when (premiumCallback) {
                        null -> null
                        is PremiumChildCallback.NavigationRequest -> OnBoardingChildCallback.NavigationRequest(premiumCallback.navigationRequest)
                        is PremiumChildCallback.Uri -> OnBoardingChildCallback.Uri(premiumCallback.uri)
                    }
                    // A mandatory authentication always needs somewhere to go afterwards.
                    if (isMandatory && onBoardingCallback == null) {
                        // Example: isMandatory true with a null event callback yields a
                        // NavigationRequest wrapping NavigationRequests.defaultRequest(); when the
                        // request is not mandatory, null is passed on unchanged.
                        onBoardingCallback = OnBoardingChildCallback.NavigationRequest(NavigationRequests.defaultRequest())
                    }
                    val onBoardingNavigator = onBoardingFragment.onBoardingNavigator
                    val navController = onBoardingFragment.navController
                    val onBoardingScreen = when (premiumScreen) {
                        PremiumFragmentCallback.PremiumAuthenticationRequestScreen.LOGIN -> OnBoardingFragmentCallback.OnBoardingAuthenticationRequestScreen.LOGIN
                        PremiumFragmentCallback.PremiumAuthenticationRequestScreen.REGISTER -> OnBoardingFragmentCallback.OnBoardingAuthenticationRequestScreen.REGISTER
                        PremiumFragmentCallback.PremiumAuthenticationRequestScreen.EMAIL_VALIDATION -> OnBoardingFragmentCallback.OnBoardingAuthenticationRequestScreen.EMAIL_VALIDATION
                        PremiumFragmentCallback.PremiumAuthenticationRequestScreen.PAIRING -> OnBoardingFragmentCallback.OnBoardingAuthenticationRequestScreen.PAIRING
                    }
                    // Forwards the mapped screen, the resolved callback, the event's fields
                    // wrapped in ArgsFields and the dismissible flag.
                    onBoardingNavigator.navigateToAuthentication(
                        navController,
                        onBoardingScreen,
                        callback = onBoardingCallback,
                        fields = argsFields,
                        isDismissible = isDismissible,
                    )
                }
            }

            is PremiumSubscriptionViewModel.Event.StartFlow -> {
                // Passes the event's callback to the nearest SubscriptionFlowListener ancestor;
                // with no such ancestor, the ?. call makes this branch do nothing.
                val parentFragment = findParent(fragment, SubscriptionFlowListener::class.java)
                parentFragment?.start(value.callback)
            }

            is PremiumSubscriptionViewModel.Event.ShowConfirmation -> {
                val params = value.params
                val navController = fragment.navController
                // Without a current destination the confirmation screen becomes the graph's start.
                if (navController.currentDestination == null) {
                    // The params are bundled under the key params with the same Parcelable or
                    // Serializable check as the offers branch.
                    val args = PremiumConfirmationFragmentArgs(params)
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(PremiumConfirmationParams::class.java)) {
                        bundle.putParcelable("params", args.params)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(PremiumConfirmationParams::class.java)) {
                            throw UnsupportedOperationException(
                                PremiumConfirmationParams::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                        bundle.putSerializable("params", args.params as Serializable)
                    }
                    // This inflates the same graph as the offers branch but with a different start
                    // destination, so the confirmation screen becomes the root with nothing behind
                    // it.
                    val graph = navController.navInflater.inflate(2131820547)
                    graph.setStartDestination(2131428496)
                    navController.setGraph(graph, bundle)
                } else {
                    // With a destination already showing, the generated action pushes the
                    // confirmation on top, which keeps the current screens on the back stack.
                    navController.navigate(ToPremiumConfirmationAction(params))
                }
            }

            is PremiumSubscriptionViewModel.Event.ShowDialog -> {
                // The dialog shows the event's message with a fixed positive button text and has
                // this fragment as its target fragment. It is shown in the parent fragment manager
                // under the event's tag, which identifies it there.
                val builder = SimpleDialogFragment.Builder()
                builder.args.putString("ARGS_MESSAGE", value.message)
                builder.args.putInt("ARGS_POSITIVE_BUTTON_TEXT_RES_ID", 2132017290)
                builder.targetFragment = fragment
                builder.create().show(fragment.parentFragmentManager, value.tag)
            }

            is QuitApplication -> fragment.activity?.finish()
            is Logout -> fragment.logout()
            is AccountSettings -> fragment.openAccountSettings()
            is OpenPlayStore -> fragment.openPlayStore()
        }
    }
}
