/*
 * Fetches the subscriptions for a content id and reports whether their product codes cover every
 * required product id.
 */
package app.premium.alsalor

import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import com.obnomex.feature.premium.domain.subscription.model.Product
import kotlinx.coroutines.rx3.await

class ContentAccessCheck(
    val useCase : CanUserAccessToContentUseCase,
    val contentId : String,
    val requiredProductIds : List<String>
) {
    suspend operator fun invoke() : Boolean {
        // Each subscription item is cast to Product, and any other type throws ClassCastException.
        val productCodes = useCase.subscriptionRepository.getSubscriptions(contentId)
            .await()
            .map { (it as Product).code }.toSet()
        // An empty requiredProductIds list yields true.
        return requiredProductIds.all { requiredProductId ->
            productCodes.contains(requiredProductId)
        }
    }
}
