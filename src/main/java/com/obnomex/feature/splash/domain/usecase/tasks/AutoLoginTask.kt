/*
 * Checks whether the user is signed in, calls the account tracker once a value arrives, and always
 * ends with an AutoLoginTaskResult whose flags are both true. Errors are first reported through
 * the stack-trace tracker and then replaced by that same result, so subscribers receive the same
 * result whether the check succeeded or failed.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import analytics.account.AccountTracker
import app.network.Connector as AuthenticationRepository
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan
import io.reactivex.rxjava3.core.Single

class AutoLoginTask @Inject constructor(
    @JvmField val authenticationRepository: AuthenticationRepository,
    @JvmField val accountTaggingPlan: AccountTracker,
    @JvmField val stackTraceTaskTaggingPlan: StackTraceTaggingPlan,
) : ExecutableCommand {
    override fun execute(): Single<*> {
        val autoLogin = authenticationRepository.isUserSignedIn()
        // The signed-in value itself is ignored: any emission, true or false, triggers the
        // tracking call.
        val loggedIn = SingleFlatMap(autoLogin) {
            accountTaggingPlan.trackAccountCreatedOrFailOnce()
            Single.just(SplashTaskResult(true, true, AutoLoginTaskResult()))
        }
        // The logging step must come before the fallback, because once the error is replaced it no
        // longer reaches this handler.
        val tracked = SingleDoOnError(loggedIn) { stackTraceTaskTaggingPlan.trackException(it) }
        return SingleOnErrorReturn(tracked, { SplashTaskResult(true, true, AutoLoginTaskResult()) }, null)
    }
}
