package com.obnomex.feature.form.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import javax.inject.Inject

class FormSharedViewModel @Inject constructor() : ViewModel() {
    private val mutableAction = MutableLiveData<Event<FormEvent>>()
    /**
     * The events of the form that the screen shows (its navigations, each handled once). The value
     * is exposed read-only and holds null until this class posts a value.
     */
    val action: LiveData<Event<FormEvent>> = mutableAction

    fun postFormEvent(event: FormEvent) {
        mutableAction.value = Event(event)
    }

    private val mutableSubmitRequests = MutableLiveData<Event<Unit>>()
    /** The screen's requests that the form submit its current step (its own submit button). */
    val submitRequests: LiveData<Event<Unit>> = mutableSubmitRequests

    /** Asks the form to submit its current step, as the step's own submit button does once the step is valid. */
    fun validateAndSaveForm() {
        mutableSubmitRequests.value = Event(Unit)
    }

    private val mutableSaveSuccess = MutableLiveData<Event<Unit>>()
    /** The form's successful saves (the screen that holds the form may close on them). */
    val saveSuccess: LiveData<Event<Unit>> = mutableSaveSuccess

    fun postSaveSuccess() {
        mutableSaveSuccess.value = Event(Unit)
    }
}
