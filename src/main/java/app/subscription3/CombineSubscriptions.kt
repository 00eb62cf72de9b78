/*
 * Pairs a fixed current-subscriptions result with each list passed to apply, for use as an RxJava
 * map step.
 */
package app.subscription3

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import io.reactivex.rxjava3.functions.Function

class CombineSubscriptions(
    val result: GetCurrentSubscriptionsUseCase.Result
) : Function<List<*>, Pair<GetCurrentSubscriptionsUseCase.Result, List<*>>> {
    override fun apply(it: List<*>) = Pair(result, it)
}
