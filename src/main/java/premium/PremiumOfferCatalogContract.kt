package premium

import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer

/**
 * A loaded offers state: the offers and the form items shown with them.
 */
interface PremiumOfferCatalogContract {
    val items: List<SubscribableOffer>
    val formItems: List<FormItem>
}
