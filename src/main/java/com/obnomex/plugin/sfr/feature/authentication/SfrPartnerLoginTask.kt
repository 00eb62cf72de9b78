package com.obnomex.plugin.sfr.feature.authentication

import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import partner.GetPartnerDataUseCase
import task.Task
import user.GetSfrUserUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SfrPartnerLoginTask @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    val getSfrUser: GetSfrUserUseCase,
    val getPartnerData: GetPartnerDataUseCase,
    val refreshUserSubscriptions: RefreshUserSubscriptionsUseCase,
) : Task() {

    // The login never fails the task: a timeout or an error is swallowed.
    override fun execute(): Single<Unit> =
        Single
            .fromCallable {
                // Blocks the subscribing thread until the suspend calls return. The timeout below
                // bounds how long the returned Single waits.
                runBlocking(dispatcherProvider.io) {
                    // Subscriptions are refreshed only when both an SFR user and partner data are
                    // present. If either is null, the task completes without refreshing.
                    if (getSfrUser() != null && getPartnerData() != null) {
                        refreshUserSubscriptions()
                    }
                }
            }
            .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .onErrorReturn { }

    companion object {
        /**
         * After 1500 ms the Single fails with a timeout error, which onErrorReturn turns into
         * Unit.
         */
        private const val TIMEOUT_MS = 1500L
    }
}
