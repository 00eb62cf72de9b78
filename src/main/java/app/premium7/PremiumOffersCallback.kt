/*
 * Acts as a function-typed handler for the premium offers fragment, where mode picks its role.
 * Mode 0 forwards view-model effects to the fragment, and any other mode treats the value as a
 * clicked offer card. When the user is unauthenticated and a boolean resource is true, a click
 * sends a pairing authentication request. Otherwise the offer is looked up in the loaded state and
 * sent as a pre-subscription effect, or as a subscription effect when there is no pre-subscription
 * effect.
 */
package app.premium7

import app.premium4.PremiumAuthenticationRequest
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersViewModel.ViewState.ContentSuccess as LoadedOffersState
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersSubscribeWarningResourceProvider
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import premium.offers.OfferCardContentItem

class PremiumOffersCallback(
    private val fragment: DefaultPremiumOffersFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // effects emitted by the view model
            0 -> fragment.handleEffect(value as PremiumOffersViewModel.Effect)
            // an offer card was clicked
            else -> {
                // The click path requires an OfferCardContentItem, and any other value throws
                // ClassCastException.
                val item = value as OfferCardContentItem
                val model = fragment.viewModel
                val offerCode = item.offerCode
                val variantId = item.variantId
                // The flag comes from a boolean resource read through the provider's context, and
                // the cast requires this exact provider class.
                val showWarning = (model.resourceProvider as DefaultPremiumOffersSubscribeWarningResourceProvider)
                        .context.resources.getBoolean(2131034124)
                // Both conditions must hold to send the authentication request; an authenticated
                // user, or a false flag, goes on to the offer lookup.
                if (!model.userSupplier.isAuthenticated() && showWarning) {
                    model.sendEffect(
                        PremiumOffersViewModel.Effect.AuthenticationRequest(
                            PremiumAuthenticationRequest(
                                PremiumAuthenticationRequestScreen.PAIRING,
                                false,
                                fields = emptyList(),
                                hasSubscriptionConfirmed = false,
                            )
                        )
                    )
                } else {
                    // The click does nothing unless offers are loaded and one matches the card's
                    // code and variant.
                    val state = model.getCurrentViewState() as? LoadedOffersState
                    if (state != null) {
                        // A match needs both the code and the variant id to be equal, and the
                        // first match in the list is used.
                        val offer = state.items.find { it.code == offerCode && it.variantId == variantId }
                        if (offer != null) {
                            // A null pre-subscription effect falls through to the subscription
                            // effect, which also receives the state's form items.
                            model.sendEffect(
                                model.getPreSubscriptionEffect(offer, state.arguments, 0)
                                    ?: model.getSubscriptionEffect(offer, state.formItems, state.arguments)
                            )
                        }
                    }
                }
            }
        }
    }
}
