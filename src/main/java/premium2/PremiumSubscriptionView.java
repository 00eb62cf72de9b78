/*
 * Declares display callbacks for a premium subscription screen: error, offer loading, content,
 * price, link and title, plus a no-store-offers case given two lists and a reason.
 */
package premium2;

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase;

import java.util.ArrayList;

public interface PremiumSubscriptionView {
    void showSubscriptionError(String str);

    void showOfferLoading(String str);

    void showNoStoreOffers(ArrayList arrayList, ArrayList arrayList2, GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason noStoreBillingSubscribableOffersReason);

    void showContent();

    void showPrice(String str);

    void showLink(String str);

    void showTitle(String str);
}
