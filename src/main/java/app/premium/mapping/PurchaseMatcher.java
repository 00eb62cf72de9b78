/*
 * Decides whether a Play Store subscription method refers to a given store billing purchase.
 */
package app.premium.mapping;

import com.obnomex.feature.premium.domain.subscription.model.Subscription;
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase;

public abstract class PurchaseMatcher {

    public static final boolean matches(Subscription.SubscriptionMethod.PlayStore store, StoreBillingPurchase purchase) {
        String orderId = store.getOrderId();
        String purchaseToken = store.getPurchaseToken();
        // A method with neither id matches every purchase; otherwise an equal purchase token or an
        // equal order id matches, and a null id never matches.
        return (orderId == null && purchaseToken == null) || (purchaseToken != null && purchaseToken.equals(purchase.getPurchaseToken())) || (orderId != null && orderId.equals(purchase.getOrderId()));
    }
}
