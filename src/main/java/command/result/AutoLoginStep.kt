/*
 * Runs the auto-login decision during splash as RxJava steps, with one class whose kind picks the
 * step. The KIND_IF_SHOULD_AUTOLOGIN step receives the should-auto-login flag and, when it is
 * true, asks for the stored user. A found user goes to the save step, an empty result asks
 * shouldAutoLogin again and goes to the empty-user step, and an error anywhere in that chain,
 * including from setUser or the second query, goes to the error step. Each step yields a
 * SplashTaskResult value or source, cast through Function<Any, Any>.
 */
package command.result

import com.obnomex.utils.user.model.User
import com.obnomex.feature.splash.domain.usecase.tasks.AutoLoginTask
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Steps of the auto-login chain; [kind] selects which step this instance performs.
 */
internal class AutoLoginStep(
    private val task: AutoLoginTask,
    private val kind: Int
) : Function<Any, Any> {

    /**
     * Most kinds cast value unchecked: Boolean for kinds 1 and 3 and for unknown kinds, User for
     * kind 0, while kind 2 ignores it. Input of the wrong type therefore throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        KIND_IF_SHOULD_AUTOLOGIN -> {
            val shouldAutoLogin = value as Boolean
            if (shouldAutoLogin) {
                task.authenticationRepository.getUser()
                    .flatMap(AutoLoginStep(task, KIND_SAVE_USER) as Function<Any?, MaybeSource<SplashTaskResult>>)
                    .switchIfEmpty(
                        Single.defer {
                            // Deferred so that shouldAutoLogin is only requested once getUser
                            // completes without a user.
                            task.authenticationRepository.shouldAutoLogin()
                                .flatMap(
                                    AutoLoginStep(task, KIND_TRACK_EMPTY_USER) as Function<Any?, SingleSource<SplashTaskResult>>
                                )
                        }
                    )
                    .onErrorResumeNext(
                        AutoLoginStep(task, KIND_AUTOLOGIN_ERROR) as Function<Throwable, SingleSource<SplashTaskResult>>
                    )
            } else {
                Single.just(SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true))
            }
        }
        KIND_SAVE_USER -> {
            val user = value as User
            task.accountTaggingPlan.setUser(user)
            Maybe.just(SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true))
        }
        KIND_AUTOLOGIN_ERROR -> {
            task.authenticationRepository.shouldAutoLogin()
                .map(SplashResultMapper.LOGIN_FALLBACK_MAPPER)
        }
        else -> {
            val shouldAutoLogin = value as Boolean
            if (shouldAutoLogin) {
                task.accountTaggingPlan.trackEvent("", "EmptyUser", null)
            }
            // Example: shouldAutoLogin true with no user records EmptyUser and yields succeeded
            // false, which blocks child tasks; false yields full success.
            Single.just(SplashTaskResult(canExecuteChildrenTasks = !shouldAutoLogin, succeeded = !shouldAutoLogin))
        }
    }

    companion object {
        private const val KIND_SAVE_USER = 0
        private const val KIND_TRACK_EMPTY_USER = 1
        private const val KIND_AUTOLOGIN_ERROR = 2
        private const val KIND_IF_SHOULD_AUTOLOGIN = 3
    }
}
