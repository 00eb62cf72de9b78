/*
 * Holds the communications screen's UI state, which is set once, during construction. An
 * authenticated user gets Success; anyone else gets an Error carrying a localized message. state
 * and effects are LiveData for the screen to observe.
 */
package com.obnomex.feature.communication.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CommunicationsViewModel @Inject constructor(
    userSupplier: UserSupplier,
    resourceProvider: CommunicationsResourceProvider
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val state: MutableLiveData<UiState> = MutableLiveData<UiState>()

    val effects: MutableLiveData<Action> = MutableLiveData<Action>()

    sealed class UiState {
        data class Error(val message: String) : UiState()
    }

    sealed class Action {
        data class OpenLink(val url: String) : Action()
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    init {
        // postValue hands the value to the main thread to deliver later, so observers receive it
        // after construction finishes, even when construction runs off the main thread.
        state.postValue(
            if (userSupplier.isAuthenticated()) {
                Success
            } else {
                // The message text is a string resource read through the context held by the
                // default resource provider.
                val message = (resourceProvider as DefaultCommunicationsResourceProvider).context.getString(2132017377)
                CommunicationsViewModel.UiState.Error(message)
            }
        )
    }
}
