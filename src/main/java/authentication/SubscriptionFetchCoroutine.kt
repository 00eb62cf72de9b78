package authentication

import app.common.awaitCallback
import com.obnomex.plugin.sfr.feature.authentication.SfrPartnerLoginTask

/**
 * Subscription fetch coroutine
 *
 * @param task Splash task responsible for the operation
 */
suspend fun subscriptionFetchCoroutine(
    task: SfrPartnerLoginTask,
) {
    // Suspends until the scatter operation reports back through its callback; nothing is returned.
    task
        .subscriptionSource
        .subscriptionRepository
        .scatterSubscriptions()
        .awaitCallback()
}
