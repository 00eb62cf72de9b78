/*
 * Reads the current user's token and, only when one exists, fetches partner data with it; success
 * goes on to fetch subscriptions, and failure passes the error to a consumer that drops it.
 */
package authentication

import app.core2.foldSuspend
import command.result.SplashTaskResult
import com.obnomex.plugin.sfr.feature.authentication.SfrPartnerLoginTask

/**
 * Partner login coroutine.
 *
 * @param task Splash task responsible for the operation.
 */
suspend fun partnerLoginCoroutine(
    task: SfrPartnerLoginTask,
): SplashTaskResult {
    val sfrToken = task
        .getSfrUserUseCase
        .invoke()
        ?.token
        ?.token
    if (sfrToken != null) {
        task
            .getPartnerDataUseCase
            .invoke(sfrToken)
            .foldSuspend(
                onSuccess = { subscriptionFetchCoroutine(task) },
                onFailure = { ErrorConsumer.accept(it) },
            )
    }
    // The same result is returned whether the token was missing or the fetch failed.
    return SplashTaskResult(true, true)
}
