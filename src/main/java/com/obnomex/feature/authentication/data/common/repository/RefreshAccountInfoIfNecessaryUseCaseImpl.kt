/*
 * Refreshes the current account once its signature timestamp plus a configured session max age
 * lies in the past, then records the refresh or its failure with the account tracker.
 */
package com.obnomex.feature.authentication.data.common.repository

import account.AccountSupplier
import accountdomain.RefreshAccountRepository
import accountdomain.RefreshUseCase
import analytics.account.AccountTracker
import com.obnomex.utils.time.clock.ClockRepository
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.Config
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RefreshAccountInfoIfNecessaryUseCaseImpl @Inject constructor(
    private val config: Config,
    private val refreshAccountRepository: RefreshAccountRepository,
    private val accountSupplier: AccountSupplier,
    private val clockRepository: ClockRepository,
    private val accountTaggingPlan: AccountTracker,
) : RefreshUseCase {
    override suspend fun refreshIfNecessary() {
        val tracker = accountTaggingPlan
        // The timestamp and gigyaSessionMaxAge are both in seconds and are converted to
        // milliseconds; without a current account or timestamp, nothing happens.
        val expirationDateMillis = accountSupplier.currentAccount?.signatureTimestamp
            ?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            ?: return
        val sessionMaxAgeMillis = TimeUnit.SECONDS.toMillis(
            config.getString("gigyaSessionMaxAge").toLong()
        )
        // Example: a timestamp of 1,000 s and a max age of 300 s give 1,300,000 ms, so a clock at
        // 1,300,000 ms skips the refresh and one at 1,300,001 ms triggers it.
        if (expirationDateMillis + sessionMaxAgeMillis >= clockRepository.currentTimeMillis()) {
            return
        }

        // Failures are tracked rather than rethrown. AccountException keeps its error code, while
        // other exceptions report their class name with an empty code.
        try {
            refreshAccountRepository.refreshAccount()
            tracker.trackAccountReset()
        } catch (e: AccountException) {
            tracker.trackSocialError(
                "AccountException",
                e.errorCode.toString(),
                e.message ?: ""
            )
        } catch (e: Exception) {
            tracker.trackSocialError(
                e::class.java.simpleName,
                "",
                e.message.orEmpty()
            )
        }
    }
}
