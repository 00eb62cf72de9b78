/*
 * Holds the e-mail validation help screen's state: an injected tracker and a LiveData of messages,
 * each wrapped in an Event so it is shown once.
 */
package com.obnomex.feature.authentication.presentation.emailvalidationhelp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.emailvalidation.EmailValidationView
import event.Event
import javax.inject.Inject

class EmailValidationHelpViewModel @Inject constructor(
    val taggingPlan: EmailValidationView
) : ViewModel() {

    sealed class EmailValidationHelpAction {

    }

    /** The screen's messages, each shown once (as a snackbar). */
    val messages = MutableLiveData<Event<String>>()
}
