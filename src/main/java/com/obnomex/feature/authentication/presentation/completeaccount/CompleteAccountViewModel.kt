/*
 * Turns events from the account-completion form into authentication steps published as LiveData.
 * onFormAction ignores every event except navigation. A navigation to the completion next-step
 * destination starts an Rx lookup of the next step with the LOGIN entry point and brings the
 * result to the main thread. An open-URL navigation posts a URL step directly. Subscriptions live
 * in a CompositeDisposable that is cleared with the ViewModel.
 */
package com.obnomex.feature.authentication.presentation.completeaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.auth.step.AuthStep
import app.auth.step.ErrorStep
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import android.net.Uri
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.CompleteAccountFormDestination
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CompleteAccountViewModel @Inject constructor(
    private val getNextStepUseCase: GetAccountNextStepUseCase,
) : ViewModel() {

    /**
     * It is written only through value, which must run on the main thread, so the Rx result is
     * moved there by observeOn before it is posted.
     */
    private val mutableNextStep = MutableLiveData<AuthStep>()
    val nextStep: LiveData<AuthStep> = mutableNextStep

    private val disposables = CompositeDisposable()

    /**
     * The completion form's events: once the form has saved the account, the account's next step
     * is resolved (for the login, which the completion follows) and posted; a link opens as a URL
     * step.
     */
    fun onFormAction(action: FormEvent) {
        if (action !is FormEvent.Navigate) return
        when (val navigation = action.navigation) {
            is FormNavigation.NavigateToScreen -> if (navigation.destinationScreen == CompleteAccountFormDestination.CompleteAccountNextStep) {
                disposables.add(
                    getNextStepUseCase.resolveNextStep(EmailValidationEntryPoint.LOGIN)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ mutableNextStep.value = it }, { mutableNextStep.value = ErrorStep }),
                )
            }
            is FormNavigation.OpenUrl -> mutableNextStep.value = AuthStep.UrlStep(Uri.parse(navigation.url))
            is FormNavigation.NavigateToTarget -> Unit
        }
    }

    override fun onCleared() {
        // Clearing disposes any lookup still running, so a late result cannot write to this
        // ViewModel after it is gone.
        disposables.clear()
        super.onCleared()
    }

    companion object
}
