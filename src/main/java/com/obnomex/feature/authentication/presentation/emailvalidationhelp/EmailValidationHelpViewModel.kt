package com.obnomex.feature.authentication.presentation.emailvalidationhelp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.emailvalidation.EmailValidationView
import javax.inject.Inject

/**
 * Each request gets a new instance through its Toothpick factory, which takes the tagging plan
 * from the scope it is given.
 */
class EmailValidationHelpViewModel @Inject constructor(
    val taggingPlan: EmailValidationView
) : ViewModel() {

    sealed class EmailValidationHelpAction {

    }

    val messages = MutableLiveData<EmailValidationHelpAction>()
}
