/*
 * An RxJava Function that applies one of the post-processing steps for subscription API responses,
 * chosen by mode. Modes 0 to 3 pass a Retrofit Response through the server's throwApiError and
 * then shape the result. Any other mode turns UserSubscriptions into a Single.
 */
package app.premium.subscription2

import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import com.obnomex.feature.premium.data.subscription.model.Accesses
import com.obnomex.feature.premium.data.subscription.model.UserSubscriptions
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.Response

class SubscriptionResultMapper(
    private val server: PremiumSubscriptionServer,
    private val mode: Int,
) : Function<Any, Any> {

    // The mode selects which mapping step of the subscription calls this function performs.
    override fun apply(value: Any): Any =
        when (mode) {
            0 -> {
                // The result of throwApiError is discarded, and the step yields Unit. The input
                // must be a Response, or the cast throws.
                server.throwApiError(value as Response<*>)
                Unit
            }
            1 -> server.throwApiError(value as Response<*>) as List<*>
            // Unwraps the Accesses body down to just its products.
            2 -> (server.throwApiError(value as Response<*>) as Accesses).products
            3 -> server.throwApiError(value as Response<*>) as UserSubscriptions
            else -> {
                val subscriptions = value as UserSubscriptions
                // Returns a Single, not a value, so this mode fits flatMap. The offer configs load
                // when the Single is subscribed to, and each result is mapped together with the
                // captured subscriptions.
                rxSingle(EmptyCoroutineContext) { server.syncOfferConfigs() }
                    .map { offerConfigs -> server.mapUserSubscriptions(subscriptions, offerConfigs) }
            }
        }
}
