package com.obnomex.feature.accountmanagement.presentation.deleteaccount

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation
import event.Event
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor() : ViewModel() {
    private val mutableState = MutableLiveData<Boolean>()
    /**
     * This is the same MutableLiveData instance, so holders of state can also write to it.
     */
    val state: MutableLiveData<Boolean> = mutableState

    private val mutableLaunchUriEvent = MutableLiveData<Event<Uri>>()

    /** The pages that the deletion form's links open, each once. */
    val launchUriEvent: LiveData<Event<Uri>> = mutableLaunchUriEvent

    /** Takes what the deletion form tells its screen: a link it follows is launched. */
    fun updateDeletionRequest(event: FormEvent) {
        val navigation = (event as? FormEvent.Navigate)?.navigation
        if (navigation is FormNavigation.OpenUrl) mutableLaunchUriEvent.value = Event(Uri.parse(navigation.url))
    }
}
