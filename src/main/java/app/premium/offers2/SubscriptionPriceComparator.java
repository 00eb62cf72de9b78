/*
 * Orders subscribable offers by store-billing price, cheapest first. Prices are cut to whole units
 * with longValue, so 4.99 and 4.50 both become 4 and compare equal. An offer billed another way,
 * or without a price, gets Long.MAX_VALUE and sorts after priced offers, tying with other such
 * offers.
 */
package app.premium.offers2;

import com.obnomex.feature.premium.domain.offer.model.Price;
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer;
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod;

import kotlin.comparisons.ComparisonsKt;

import java.math.BigDecimal;
import java.util.Comparator;

public final class SubscriptionPriceComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Non-StoreBilling methods give null here, which falls through to the Long.MAX_VALUE
        // default below.
        SubscriptionMethod.StoreBilling storeBillingA = ((SubscribableOffer) a).getSubscriptionMethod() instanceof SubscriptionMethod.StoreBilling ? (SubscriptionMethod.StoreBilling) ((SubscribableOffer) a).getSubscriptionMethod() : null;
        Price priceA = storeBillingA != null ? storeBillingA.getPrice() : null;
        BigDecimal decimalA;
        long valueA;
        if (priceA != null && (decimalA = priceA.getPrice()) != null) {
            valueA = decimalA.longValue();
        } else {
            valueA = Long.MAX_VALUE;
        }

        SubscriptionMethod.StoreBilling storeBillingB = ((SubscribableOffer) b).getSubscriptionMethod() instanceof SubscriptionMethod.StoreBilling ? (SubscriptionMethod.StoreBilling) ((SubscribableOffer) b).getSubscriptionMethod() : null;
        Price priceB = storeBillingB != null ? storeBillingB.getPrice() : null;
        BigDecimal decimalB;
        long valueB;
        if (priceB != null && (decimalB = priceB.getPrice()) != null) {
            valueB = decimalB.longValue();
        } else {
            valueB = Long.MAX_VALUE;
        }
        /** @noinspection unchecked*/
        return ComparisonsKt.compareValues((Comparable) valueA, (Comparable) valueB);
    }

}
