/*
 * Folds incoming premium-offer view states into the coupon offer screen's state. Loading and error
 * inputs build a fresh state from their own arguments. Content inputs pick the coupon offers and
 * turn the first one into an offer card. A user-state change keeps whatever variant is current and
 * swaps only its account button text. Each branch reads the authentication status, resource
 * providers, subscription check and config from the view model passed in at construction.
 */
package com.obnomex.feature.premium.presentation.mirotra

import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import app.premium3.toOfferCard

internal class MiroTraOfferReducer(private val viewModel: MiroTraOfferViewModel) :
    io.reactivex.rxjava3.functions.BiFunction<MiroTraOfferViewModel.ViewState, PremiumOffersViewModel.ViewState, MiroTraOfferViewModel.ViewState> {
    /**
     * The previous state is used only for user-state changes; every other input replaces it
     * outright.
     */
    override fun apply(
        currentState: MiroTraOfferViewModel.ViewState,
        action: PremiumOffersViewModel.ViewState,
    ): MiroTraOfferViewModel.ViewState {
        // Authentication status is read from this supplier at reduce time in every branch except
        // the user-state change, which uses the flag carried by the action.
        val userManager = viewModel.userSupplier
        return when (action) {
            is PremiumOffersViewModel.ViewState.LoadingState -> {
                MiroTraOfferViewModel.ViewState.Loading(
                    accountButtonText = viewModel.getHeaderTitle(userManager.isAuthenticated()),
                    arguments = action.arguments,
                )
            }
            is PremiumOffersViewModel.ViewState.ErrorState -> {
                MiroTraOfferViewModel.ViewState.Error(
                    accountButtonText = viewModel.getHeaderTitle(userManager.isAuthenticated()),
                    arguments = action.arguments,
                    message = action.message,
                )
            }
            is PremiumOffersViewModel.ViewState.ChangeContent -> {
                // Keeps only offers whose subscription method is a coupon, in their original
                // order; for example [plan, couponA, couponB] gives [couponA, couponB].
                val couponOffers = action.offersResult.offers.filter { it.subscriptionMethod is SubscriptionMethod.Coupon }

                // Only the first coupon offer becomes the card, and its legal text is shown when
                // that offer is already subscribed. A null result from toOfferCard leaves the
                // model null. In the example above the card comes from couponA, while Success
                // still lists both coupons in items.
                val miroTraOfferModel = couponOffers.firstOrNull()?.let { offer ->
                    offer.toOfferCard(
                        offerCardResourceProvider = viewModel.miroTraResourceProvider,
                        freeTrialPeriodResourceProvider = viewModel.freeTrialPeriodResourceProvider,
                        pricePeriodResourceProvider = viewModel.priceTrialPeriodResourceProvider,
                        legalTextVisible = viewModel.isOfferSubscribed.isSubscribed(offer),
                        config = viewModel.config
                    )?.let { offerCard ->
                        MiroTraOfferViewModel.MiroTraOfferModel(
                            headerTitle = (viewModel.miroTraResourceProvider as DefaultMiroTraOfferResourceProvider).context
                                .getString(2132017891),
                            item = offerCard,
                        )
                    }
                }

                when {
                    // An empty coupon list and a card that could not be built both end in Error
                    // with a fixed message taken from the context, rather than a Success with no
                    // model.
                    couponOffers.isEmpty() || miroTraOfferModel == null -> {
                        MiroTraOfferViewModel.ViewState.Error(
                            accountButtonText = viewModel.getHeaderTitle(userManager.isAuthenticated()),
                            arguments = action.arguments,
                            message = (viewModel.miroTraResourceProvider as DefaultMiroTraOfferResourceProvider).context
                                .getString(2132017893),
                        )
                    }
                    else -> {
                        MiroTraOfferViewModel.ViewState.Success(
                            accountButtonText = viewModel.getHeaderTitle(userManager.isAuthenticated()),
                            arguments = action.arguments,
                            items = couponOffers,
                            formItems = action.formItems,
                            model = miroTraOfferModel,
                        )
                    }
                }
            }
            is PremiumOffersViewModel.ViewState.UserStateChangedState -> {
                // The new title comes from the action's own authentication flag, not from the user
                // supplier.
                val title = viewModel.getHeaderTitle(action.isAuthenticated)
                val delta = AccountButtonText

                // The current variant and all its fields are copied across. Only the account
                // button text changes, and the delta is set to AccountButtonText, so a Success
                // keeps its items, form items and model.
                when (currentState) {
                    is MiroTraOfferViewModel.ViewState.NotInitialized -> {
                        MiroTraOfferViewModel.ViewState.NotInitialized(
                            accountButtonText = title,
                            delta = delta,
                        )
                    }
                    is MiroTraOfferViewModel.ViewState.Loading -> {
                        MiroTraOfferViewModel.ViewState.Loading(
                            accountButtonText = title,
                            arguments = currentState.arguments,
                            delta = delta,
                        )
                    }
                    is MiroTraOfferViewModel.ViewState.Error -> {
                        MiroTraOfferViewModel.ViewState.Error(
                            accountButtonText = title,
                            arguments = currentState.arguments,
                            delta = delta,
                            message = currentState.message,
                        )
                    }
                    is MiroTraOfferViewModel.ViewState.Success -> {
                        MiroTraOfferViewModel.ViewState.Success(
                            accountButtonText = title,
                            arguments = currentState.arguments,
                            items = currentState.items,
                            formItems = currentState.formItems,
                            delta = delta,
                            model = currentState.model,
                        )
                    }
                }
            }
        }
    }
}
