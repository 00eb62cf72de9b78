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
}
