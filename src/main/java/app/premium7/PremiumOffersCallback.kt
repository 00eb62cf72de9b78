package app.premium7

import app.premium4.PremiumAuthenticationRequest
import app.offers.LoadedOffersState
import com.obnomex.feature.premium.presentation.offer.DefaultPremiumOffersSubscribeWarningResourceProvider
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import premium.offers.OfferCardContentItem

/**
 * mode 0 forwards view model effects; any other mode treats the value as a clicked offer card.
 */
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
                val item = value as OfferCardContentItem
                val model = fragment.viewModel
                val offerCode = item.code
                val variantId = item.variantId
                val productId = item.productId
                // The flag comes from a boolean resource read through the default provider's
                // context; other provider types fail this cast.
                val showWarning = (model.subscribeWarningResourceProvider as DefaultPremiumOffersSubscribeWarningResourceProvider)
                        .context.resources.getBoolean(2131034124)
                // Disconnected users are sent to pairing only when the flag is set; with it unset,
                // the click goes on to subscription without a connection.
                if (!model.accountProvider.isConnected() && showWarning) {
                    model.sendEffect(
                        PremiumOffersViewModel.Effect.RequestAuthentication(
                            PremiumAuthenticationRequest(
                                PremiumAuthenticationRequestScreen.PAIRING,
                                false,
                                offerCodes = emptyList(),
                                isRetrieval = false,
                            )
                        )
                    )
                } else {
                    // The click does nothing unless offers are loaded and one matches the card's
                    // code, variant and product.
                    val state = model.currentOffersState() as? LoadedOffersState
                    if (state != null) {
                        val offer = PremiumOffersViewModel.findOffer(offerCode, variantId, productId, state.offers)
                        if (offer != null) {
                            // A pre-subscription effect wins; the subscription effect is used only
                            // when it returns null.
                            model.sendEffect(
                                model.getPreSubscriptionEffect(offer, state.origin, 0)
                                    ?: model.getSubscriptionEffect(offer, state.subscriptions, state.origin)
                            )
                        }
                    }
                }
            }
        }
    }
}
