/*
 * Callback interface for offer and subscription events; every method returns void, so an
 * implementer can respond only through side effects. The methods differ in how much they receive:
 * some get a SubscribableOffer, an Origin or a PremiumSubscriptionOrigin, while onOfferLoadFailed
 * and onSubscriptionResult receive only Strings.
 */
package premium3;

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer;
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod;
import com.obnomex.feature.premium.domain.subscription.model.Origin;
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin;

import java.util.List;

/**
 * Callbacks for premium offer and subscription events.
 */
public interface PremiumSubscriptionCallbacks {
    void onCancelled();

    void onLoading();

    void onOfferDetails(SubscribableOffer subscribableOffer);

    void onOfferLoadFailed(String str, String str2, String str3);

    void onOfferRestored(SubscribableOffer subscribableOffer);

    void onOfferSelected(SubscribableOffer subscribableOffer);

    /**
     * Receives the whole offer list together with the Origin, rather than one SubscribableOffer
     * per call.
     */
    void onOffersLoaded(List<SubscribableOffer> list, Origin origin);

    void onPurchaseStarted(SubscribableOffer subscribableOffer, long j, String str, Origin origin);

    /**
     * Unlike onPurchaseStarted, this also receives an OfferInfo from
     * SubscriptionMethod.StoreBilling.UpgradableFrom and takes two Strings instead of an Origin.
     */
    void onStoreUpgrade(
        SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo offerInfo,
        SubscribableOffer subscribableOffer, long j, String str, String str2
    );

    void onSubscriptionResult(String str, String str2, String str3, String str4, String str5);

    void onSubscriptionStarted(
        String str, SubscribableOffer subscribableOffer, long j, String str2, PremiumSubscriptionOrigin premiumSubscriptionOrigin,
        boolean z, String str3, String str4
    );

    void onUpgradeStarted(
        int i, String str, SubscribableOffer subscribableOffer, String str2, PremiumSubscriptionOrigin premiumSubscriptionOrigin,
        boolean z, String str3, String str4
    );
}
