/*
 * Holds the logout dialog's state in LiveData, starting at Idle with texts computed once at
 * construction. logout() keeps at most one subscription to the injected LogoutUserUseCase in
 * disposable. That subscription is replaced on each call and disposed in onCleared. Results land
 * in state as Cancel or, through ErrorConsumer, as Error.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import analytics.account.AccountTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import authentication.LogoutUserUseCase
import app.logout.ui.LogoutResourceManager
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class LogoutDialogViewModel @Inject constructor(
    private val logoutUserUseCase: LogoutUserUseCase,
    private val taggingPlan: AccountTracker,
    userSupplier: UserSupplier,
    val resourceManager: LogoutResourceManager
) : ViewModel() {

    /**
     * Current logout subscription; null until logout() is first called.
     */
    private var disposable: Disposable? = null

    /**
     * Texts are resolved once here and are not refreshed later. A missing user gives an empty name
     * argument, and trim() strips whitespace at the ends of the formatted message.
     */
    val state = MutableLiveData<UiState>(
        (resourceManager as AndroidLogoutResourceManager).let { manager ->
            UiState.Idle(
                title = manager.context.getString(2132018439),
                message = manager.context.resources.getString(
                    2132018021,
                    userSupplier.user?.displayName().orEmpty()
                ).trim(),
                positiveButtonText = manager.context.getString(2132018023),
                negativeButtonText = manager.context.getString(2132018022)
            )
        }
    )

    /**
     * Tracks the logout, then logs out: the dialog closes (Cancel) once done, an error shows the
     * Error state. The logout ends off the main thread; the states are set on it.
     */
    fun logout() {
        taggingPlan.trackLogout()
        // Disposing first means a repeated call drops the earlier subscription, so only the latest
        // result reaches state.
        disposable?.dispose()
        disposable = logoutUserUseCase.logout().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state.value = Cancel }, ErrorConsumer(this))
    }

    /**
     * Stops results from arriving after the view model is cleared.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    sealed class UiState {
        data class Idle(
            val title: String,
            val message: String,
            val positiveButtonText: String,
            val negativeButtonText: String
        ) : UiState()

        data class Error(
            val title: String,
            val message: String,
            val buttonText: String
        ) : UiState()
    }
}
