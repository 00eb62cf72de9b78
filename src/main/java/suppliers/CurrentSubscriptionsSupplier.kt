package suppliers

import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import io.reactivex.rxjava3.functions.Supplier

/**
 * The user's current subscriptions as the repository holds them, read when supplied: the subscriptions screen's loader
 * supplies them once the repository's refresh has completed. [kind] is the loader's case (4: the current subscriptions).
 */
class CurrentSubscriptionsSupplier(
    private val useCase: GetCurrentSubscriptionsUseCase,
    private val kind: Int,
) : Supplier<List<Subscription>> {
    override fun get(): List<Subscription> = useCase.repository.subscriptions
}
