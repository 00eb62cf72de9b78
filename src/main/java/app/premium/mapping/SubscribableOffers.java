/*
 * Builds a SubscribableOffer from an offer and its selected variant, and picks how that offer can
 * be subscribed. A StoreBilling method is chosen only when PSP selection is possible and the
 * variant has a PSP for the selected store code. In every other case the offer is marked not
 * subscribable with a reason, and the resulting triple goes to PremiumOfferFactory.
 */
package app.premium.mapping;

import kotlin.Triple;

import com.obnomex.feature.premium.domain.offer.model.Offer;
import com.obnomex.feature.premium.domain.offer.model.OfferVariantKt;
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer;
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod;

import premium.offer.mapping.PremiumOfferFactory;

public abstract class SubscribableOffers {

    public static final SubscribableOffer createSubscribableOffer(Offer offer, String selectedStoreCode, boolean isPspSelectable, Offer.Variant selectedVariant) {
        SubscriptionMethod subscriptionMethod;
        if (isPspSelectable) {
            // A null store code skips the lookup, which ends in NO_SUPPORTED_PSP.
            Offer.Variant.Psp psp = selectedStoreCode != null ? OfferVariantKt.findPsp(selectedVariant, selectedStoreCode) : null;
            // A PSP with no type passes an empty string; the PSP code and product id and the
            // variant's store code and recurring flag fill the rest.
            subscriptionMethod = psp != null ? new SubscriptionMethod.StoreBilling(psp.getCode(), psp.getType() == null ? "" : psp.getType(), selectedVariant.getStoreCode(), null, selectedVariant.isRecurring(), psp.getProductId(), null) : new SubscriptionMethod.NotSubscribable(SubscriptionMethod.NotSubscribable.Reason.NO_SUPPORTED_PSP);
        } else {
            subscriptionMethod = new SubscriptionMethod.NotSubscribable(SubscriptionMethod.NotSubscribable.Reason.BILLING_SERVICES_UNAVAILABLE);
        }
        return PremiumOfferFactory.toSubscribableOffer(new Triple<>(offer, selectedVariant, subscriptionMethod), null);
    }
}
