package app.premium.offers2;

import com.obnomex.feature.premium.domain.offer.model.Price;
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer;
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod;

import comparison.Comparisons;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Orders SubscribableOffer items by store-billing price, cheapest first. Any other element type
 * throws ClassCastException.
 */
public final class SubscriptionPriceComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        SubscriptionMethod.StoreBilling storeBillingA = ((SubscribableOffer) a).subscriptionMethod instanceof SubscriptionMethod.StoreBilling ? (SubscriptionMethod.StoreBilling) ((SubscribableOffer) a).subscriptionMethod : null;
        Price priceA = storeBillingA != null ? storeBillingA.price : null;
        BigDecimal decimalA;
        long valueA;
        if (priceA != null && (decimalA = priceA.price) != null) {
            // longValue drops the fraction, so 4.99 and 4.49 both become 4 and compare as equal.
            valueA = decimalA.longValue();
        } else {
            // Non-store-billing offers and missing prices map to Long.MAX_VALUE, so they sort
            // after every priced offer.
            valueA = Long.MAX_VALUE;
        }

        SubscriptionMethod.StoreBilling storeBillingB = ((SubscribableOffer) b).subscriptionMethod instanceof SubscriptionMethod.StoreBilling ? (SubscriptionMethod.StoreBilling) ((SubscribableOffer) b).subscriptionMethod : null;
        Price priceB = storeBillingB != null ? storeBillingB.price : null;
        BigDecimal decimalB;
        long valueB;
        if (priceB != null && (decimalB = priceB.price) != null) {
            valueB = decimalB.longValue();
        } else {
            valueB = Long.MAX_VALUE;
        }
        /** @noinspection unchecked*/
        return Comparisons.compare((Comparable) valueA, (Comparable) valueB);
    }

}
