package mappers

import app.premium.offers.SubscribableOffersResult
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import io.reactivex.rxjava3.functions.Function

/** The offers of a subscribable offers result, for combining with the current subscriptions. */
object OffersResultMapper : Function<SubscribableOffersResult, List<SubscribableOffer>> {
    override fun apply(result: SubscribableOffersResult): List<SubscribableOffer> = result.offers
}
