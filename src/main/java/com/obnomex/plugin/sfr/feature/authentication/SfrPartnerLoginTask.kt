package com.obnomex.plugin.sfr.feature.authentication

import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import com.obnomex.plugin.sfr.domain.usecase.partner.GetPartnerDataUseCase
import command.result.FallbackSuccessCommand as Task
import com.obnomex.plugin.sfr.domain.usecase.user.GetSfrUserUseCase
import app.core2.Result
import command.result.SplashTaskResult
import kotlinx.coroutines.rx3.await
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SfrPartnerLoginTask @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    val getSfrUser: GetSfrUserUseCase,
    val getPartnerData: GetPartnerDataUseCase,
    val refreshUserSubscriptions: RefreshUserSubscriptionsUseCase,
) : Task() {

    // The login never fails the task: a timeout or an error is swallowed.
    override fun execute(): Single<SplashTaskResult> =
        Single
            .fromCallable {
                // Blocks the subscribing thread until the suspend calls return. The timeout below
                // bounds how long the returned Single waits.
                runBlocking(dispatcherProvider.io) {
                    // Subscriptions are refreshed only when both an SFR user token and partner data
                    // are present. If either is missing, the task completes without refreshing.
                    val token = getSfrUser.getSfrUser()?.token?.userToken
                    if (token != null && getPartnerData.getPartnerData(token) is Result.Success) {
                        refreshUserSubscriptions.subscriptionRepository.refresh().await()
                    }
                }
            }
            .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .onErrorReturn { }
            .map { SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true) }

    companion object {
        /**
         * After 1500 ms the Single fails with a timeout error, which onErrorReturn turns into
         * Unit.
         */
        private const val TIMEOUT_MS = 1500L
    }
}
