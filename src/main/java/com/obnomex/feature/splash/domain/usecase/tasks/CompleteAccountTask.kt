/*
 * Decides whether the signed-in user still needs to complete their account and emits a splash
 * result carrying that flag. Users who are not authenticated get NOT_LOGGED_IN_STATE at once;
 * authenticated users run the use case, whose answer is inverted, and on error they get
 * INITIAL_STATE, whose two flags are false.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import com.obnomex.feature.authentication.data.completeaccount.IsAccountCompleteUseCaseImpl
import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import com.obnomex.utils.user.store.UserSupplier
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class CompleteAccountTask @Inject constructor(
    @JvmField val isAccountCompleteUseCase: IsAccountCompleteUseCase,
    @JvmField val userSupplier: UserSupplier,
) : ExecutableCommand {
    override fun execute(): Single<*> {
        return if (userSupplier.isAuthenticated()) {
            // The use case is cast to IsAccountCompleteUseCaseImpl, so another binding throws
            // ClassCastException here, outside the Single and its error fallback.
            val completeAccount = (isAccountCompleteUseCase as IsAccountCompleteUseCaseImpl)
                .invoke()
                .map {
                    // The payload negates the use case result: true from the use case gives
                    // CompleteAccount(false), and false gives CompleteAccount(true).
                    SplashTaskResult(
                        true,
                        true,
                        TaskResultPayload.CompleteAccount(!it),
                    )
                }
            SingleOnErrorReturn(completeAccount, { INITIAL_STATE }, null)
        } else {
            Single.just(NOT_LOGGED_IN_STATE)
        }
    }

    companion object {
        /**
         * Both constants are single shared instances, so the same objects are emitted on every
         * error fallback or signed-out call.
         */
        @JvmField
        val INITIAL_STATE = SplashTaskResult(false, false, TaskResultPayload.CompleteAccount(false))

        @JvmField
        val NOT_LOGGED_IN_STATE = SplashTaskResult(true, true, TaskResultPayload.CompleteAccount(false))
    }
}
