package com.obnomex.feature.authentication.presentation.emailvalidationhelp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.feature.authentication.domain.emailvalidation.EmailValidationTaggingPlan
import javax.inject.Inject

/**
 * Each request gets a new instance through its Toothpick factory, which takes the tagging plan
 * from the scope it is given.
 */
class EmailValidationHelpViewModel @Inject constructor(
    private val taggingPlan: EmailValidationTaggingPlan
) : ViewModel() {

    sealed class EmailValidationHelpAction {

    }

    val messages = MutableLiveData<EmailValidationHelpAction>()
}
