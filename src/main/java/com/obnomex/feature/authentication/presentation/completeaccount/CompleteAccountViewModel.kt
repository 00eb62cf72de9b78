package com.obnomex.feature.authentication.presentation.completeaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.auth.step.AuthStep
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase

class CompleteAccountViewModel @Inject constructor(
    private val getNextStepUseCase: GetAccountNextStepUseCase,
) : ViewModel() {

    private val mutableNextStep = MutableLiveData<AuthStep>()
    /**
     * Exposed read-only so that only this view model can post the next step.
     */
    val nextStep: LiveData<AuthStep> = mutableNextStep

    private val disposables = CompositeDisposable()

    /**
     * Clears pending subscriptions before the view model goes away, so none outlive it.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object
}
