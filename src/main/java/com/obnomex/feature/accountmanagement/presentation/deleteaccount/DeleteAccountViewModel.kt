package com.obnomex.feature.accountmanagement.presentation.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor() : ViewModel() {
    private val mutableState = MutableLiveData<Boolean>()
    /**
     * This is the same MutableLiveData instance, so holders of state can also write to it.
     */
    val state: MutableLiveData<Boolean> = mutableState
}
