/*
 * Sets up an account consent screen's state when it is created and closes the screen once the
 * consents form reports a save. The initial state is Error with the not-logged-in text when the
 * session is not authenticated, and Idle otherwise.
 */
package com.obnomex.feature.consent.account.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import consent2.ConsentTextProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.user.state.UserSessionState

class IxviZoViewModel @Inject constructor(
    userSupplier: UserSessionState,
    resourceProvider: ConsentTextProvider,
) : ViewModel() {

    val state: MutableLiveData<State> = MutableLiveData()
    val events: MutableLiveData<Event> = MutableLiveData()
    /** Asks the screen to close, once each. */
    val close: MutableLiveData<event.Event<Unit>> = MutableLiveData()

    private val disposables = CompositeDisposable()

    init {
        // Setting value right away means an observer that attaches later still gets this first
        // state. Because setValue has to run on the main thread, the view model must be built
        // there.
        state.value = when {
            !userSupplier.isAuthenticated() -> State.Error(message = resourceProvider.getNotLoggedMessage())
            else -> State.Idle
        }
    }

    /** The consents form saved the user's choice: the screen closes. */
    fun onFormSaved() {
        close.value = event.Event(Unit)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class State {
        data object Idle : State()
        data class Error(val message: String) : State()
    }

    sealed class Event {
        data class OpenLink(val url: String) : Event()
    }
}
