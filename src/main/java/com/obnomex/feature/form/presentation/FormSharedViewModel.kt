package com.obnomex.feature.form.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.feature.form.domain.model.FormAction as Action
import event.Event
import javax.inject.Inject

class FormSharedViewModel @Inject constructor() : ViewModel() {
    private val mutableAction = MutableLiveData<Action?>()
    /**
     * The value is exposed read-only and holds null until this class posts a value.
     */
    val action: LiveData<Action?> = mutableAction

    private val mutableFormEvent = MutableLiveData<Event<FormEvent>>()

    /** The navigations of the form that the screen shows (each one handled once). */
    val formEvent: LiveData<Event<FormEvent>> = mutableFormEvent

    fun postFormEvent(event: FormEvent) {
        mutableFormEvent.value = Event(event)
    }
}
