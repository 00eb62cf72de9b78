/*
 * Decides whether the account flow may proceed and publishes AccountPending or AccountReady
 * through LiveData. checkAccountComplete starts an asynchronous completeness check. If the account
 * is incomplete, the check re-arms the complete-account task and reports pending. Otherwise
 * resolveResult applies the login and email-validation rules. emailValidationEntryPoint must be
 * set before that check runs, and onCleared cancels a pending check.
 */
package com.obnomex.feature.authentication.presentation.common

import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import accountusecase.RequestCompleteAccountTaskAtNextHotStartUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import com.obnomex.feature.authentication.data.emailvalidation.ConfigEmailValidationEntryPointRepository
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.IsEmailValidatedUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.IsEmailValidationFeatureEnabledUseCase
import com.obnomex.feature.splash.domain.usecase.RequestCompleteAccountTaskAtNextHotStartUseCaseImpl
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl
import javax.inject.Inject
import events.IsKeycloakEnabled
import app.user.state.UserSessionState

class AccountViewModel @Inject constructor(
    private val requestCompleteAccountTaskAtNextHotStartUseCase: RequestCompleteAccountTaskAtNextHotStartUseCase,
    private val isAccountCompleteUseCase: IsAccountCompleteUseCase,
    private val isEmailValidatedUseCase: IsEmailValidatedUseCase,
    private val isEmailValidationFeatureEnabledUseCase: IsEmailValidationFeatureEnabledUseCase,
    isKeycloakEnabled: IsKeycloakEnabled,
    private val userSupplier: UserSessionState
) : ViewModel() {

    /**
     * When true, an unauthenticated session yields AccountPending without any email check.
     */
    var userLoggedCheckEnabled = false
    /**
     * Must be assigned before checkAccountComplete. resolveResult reads it whenever the login
     * check does not return early, and an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var emailValidationEntryPoint: EmailValidationEntryPoint

    sealed class Result

    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Only written from subscriber callbacks that observe on the main thread, so setting value
     * directly is allowed.
     */
    private val _state = MutableLiveData<Result>()
    val state: LiveData<Result> = _state

    companion object {
        /**
         * Rules apply in order: the login check, then email validation, then the entry point list.
         * For example, a logged-in user with an unvalidated email gets AccountReady when no entry
         * points are configured, and AccountPending when one is.
         */
        private fun AccountViewModel.resolveResult(): Result {
            if (userLoggedCheckEnabled && !userSupplier.isAuthenticated) return AccountPending
            // A user who is not logged in counts as validated
            val isEmailValidated = try {
                isEmailValidatedUseCase.isEmailValidated(emailValidationEntryPoint)
            } catch (e: UserNotLoggedException) {
                true
            }
            // An empty entry point list does not hold back an unvalidated email. The repository
            // must be a ConfigEmailValidationEntryPointRepository, otherwise the cast throws
            // ClassCastException.
            return if (isEmailValidated ||
                (isEmailValidationFeatureEnabledUseCase.repository as ConfigEmailValidationEntryPointRepository).getEntryPoints().isEmpty()
            ) AccountReady else AccountPending
        }
    }

    /**
     * The outcome arrives asynchronously, so callers observe state rather than a return value. An
     * error from the completeness check is never surfaced as its own result.
     */
    fun checkAccountComplete() {
        compositeDisposable.add(
            isAccountCompleteUseCase.isAccountComplete()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { isComplete ->
                        if (!isComplete) {
                            // Lets the complete account task run again at the next hot start
                            val requestUseCase = requestCompleteAccountTaskAtNextHotStartUseCase as RequestCompleteAccountTaskAtNextHotStartUseCaseImpl
                            // Mutates state held by the injected use case and its task runner
                            // rather than by this ViewModel, so onCleared does not undo it.
                            requestUseCase.completeAccountState.isCompleted = false
                            (requestUseCase.splashTasksRunner as SplashTasksRunnerImpl).executedTasks.remove("completeAccount")
                            _state.value = AccountPending
                        } else {
                            _state.value = resolveResult()
                        }
                    },
                    {
                        // When completeness is unknown, the outcome falls back to the login and
                        // email rules alone.
                        _state.value = resolveResult()
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposing before clearing cancels a pending check, so no state update arrives after the
        // ViewModel is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
