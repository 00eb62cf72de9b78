/*
 * Turns each internal form action into an Observable of effects, reading the view model's content,
 * form id and use cases at the moment apply runs. Loading emits LoadingEffect, then a StateMapper
 * state or an error effect. A submission emits SubmissionLoading and runs the use case chosen by
 * the action subtype. It hands the result to SubmissionResultConsumer on the main thread, then
 * maps it with SubmitResultMapper. Navigation, cancel, focus and value changes yield at most one
 * item.
 */
package com.obnomex.feature.form.presentation

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromAction
import io.reactivex.rxjava3.schedulers.Schedulers
import com.obnomex.feature.form.domain.model.CancelAction
import com.obnomex.feature.form.domain.model.InternalNavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.presentation.FormViewModel.Effect as ActionResult
import com.obnomex.feature.form.presentation.FormViewModel.InternalAction
import app.form2.FallbackErrorMapper
import fields.emailInputFields as filterEmailFields
import fields.restrictedInputFields as filterRestrictedFields
import formfields.collectFormItems
import form4.Form
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import input.ValidatableInput
import form.domain.usecase.FormSubmitState

/**
 * Its only state is the view model, read afresh on each call, so results follow that model's state
 * at call time.
 */
class FormActionProcessor(
    @JvmField val viewModel: FormViewModel,
) : Function<InternalAction, Observable<*>> {

    override fun apply(action: InternalAction): Observable<*> {
        return when (action) {
            // Init.
            is InternalAction.Init -> {
                // The load result is assumed to be a Single<Form>. LoadingEffect is emitted before
                // the load is subscribed, and a failure becomes one error effect, so the stream
                // completes normally.
                @Suppress("UNCHECKED_CAST")
                (viewModel.getFormUseCase.getForm(params = action.params) as Single<Form>)
                    .map<Any>(StateMapper(action))
                    .toObservable()
                    .onErrorReturn(ErrorToStateMapper(viewModel))
                    .startWithItem(LoadingEffect)
            }

            // Handle action.
            is InternalAction.HandleSubmissionButtonClicked -> {
                // Kept in a local so the when below can smart-cast it and read deviceId,
                // fromLogin, regToken or subscriptionType.
                val submissionAction = action.action
                // Nothing is submitted while no form is displayed.
                val form = viewModel.content?.formWrapper ?: return Observable.empty<Any>()
                // Values are the collected form items followed by the additional value fields; the
                // same list later goes to SubmitResultMapper.
                val subscriptionTypes = form.collectFormItems() + form.additionalValueFields
                // Errors are converted before switching threads, so SubmissionResultConsumer
                // always receives a result on the main thread. Mapping then moves back to computation.
                // SubmissionLoading precedes everything.
                when (submissionAction) {
                    is SubmissionAction.Submit -> {
                        viewModel.submitFormValuesUseCase.submit(
                            screen = viewModel.currentFormId.orEmpty(),
                            values = subscriptionTypes,
                        )
                    }

                    is SubmissionAction.Register -> {
                        // Only this branch passes a fresh ArrayList copy; the others receive the
                        // concatenated list itself.
                        viewModel.submitRegistrationFormUseCase.map(ArrayList(subscriptionTypes))
                    }

                    is SubmissionAction.Login -> {
                        viewModel.submitLoginFormUseCase.map(subscriptionTypes)
                    }

                    is SubmissionAction.RevokeDevice -> {
                        viewModel.submitRevokeDeviceFormUseCase.submitRevokeDeviceForm(
                            deviceId = submissionAction.deviceId,
                        )
                    }

                    is SubmissionAction.LinkAccount -> {
                        viewModel.submitLinkAccountFormUseCase.submitLinkAccount(
                            values = subscriptionTypes,
                            shouldMergeUser = submissionAction.fromLogin,
                            regToken = submissionAction.regToken
                        )
                    }

                    is SubmissionAction.ResetPassword -> {
                        // Only the first email field is submitted. With none, return leaves apply
                        // entirely, so not even SubmissionLoading is emitted.
                        val emailValueField = subscriptionTypes.filterEmailFields().firstOrNull() ?: return Observable.empty<Any>()
                        viewModel.submitResetPasswordFormUseCase.submitResetPasswordForm(value = emailValueField)
                    }

                    is SubmissionAction.PairDevice -> {
                        // Same rule as reset password, using the first restricted input field; no
                        // such field means an empty stream.
                        val textIdValueField = subscriptionTypes.filterRestrictedFields().firstOrNull() ?: return Observable.empty<Any>()
                        viewModel.submitPairingCodeFormUseCase.map(textIdValueField)
                    }

                    is SubmissionAction.DeleteAccount -> {
                        // This and RevokeDevice ignore the form's values and send only data
                        // carried by the action.
                        viewModel.submitDeleteAccountFormUseCase.submitDeleteAccountForm(subscriptionType = submissionAction.subscriptionType)
                    }

                    is SubmissionAction.VerifyEmailChangeCode -> {
                        viewModel.submitEmailVerificationCodeFormUseCase.submit(
                            screen = viewModel.currentFormId.orEmpty(),
                            values = subscriptionTypes,
                        )
                    }

                    is SubmissionAction.UpdateEmailAndResendVerificationCode -> {
                        // After the when, each branch's result becomes an Observable. cast turns
                        // any item that is not a FormSubmitState into an error, which
                        // FallbackErrorMapper converts like a use-case failure.
                        viewModel.submitUpdateEmailAndResendVerificationCodeForm.submitEmailVerificationCodeForm(
                            values = subscriptionTypes
                        )
                    }
                }.toObservable()
                    .cast(FormSubmitState::class.java)
                    .onErrorReturn(FallbackErrorMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(
                        SubmissionResultConsumer(
                            viewModel = viewModel,
                            action = submissionAction
                        )
                    )
                    .observeOn(Schedulers.computation())
                    .map<Any>(
                        SubmitResultMapper(
                            fields = subscriptionTypes
                        )
                    )
                    .startWithItem(SubmissionLoading)
            }

            is InternalAction.HandleInternalNavigationButtonClicked -> {
                // Navigation only emits a step effect; no view model state is read.
                when (action.action) {
                    is InternalNavigationAction.NextStep -> Observable.just(NextStepEffect)
                    is InternalNavigationAction.PreviousStep -> Observable.just(PreviousStepEffect)
                }
            }

            is InternalAction.HandleCancelButtonClicked -> {
                when (action.action) {
                    is CancelAction.Cancel -> {
                        val content = viewModel.content
                        if (content != null) {
                            // Reverting uses collectFormItems alone, without the additional value
                            // fields that submission adds.
                            Observable.just(ActionResult.RevertLastSavedValues(content.formWrapper.collectFormItems()))
                        } else {
                            Observable.empty<Any>()
                        }
                    }
                }
            }

            is InternalAction.HandleFocusChanged -> {
                val formItem = action.formItem
                // Validation runs only when a field that is both a ValueField and a
                // ValidatableInput loses focus. For example, hasFocus false on such a field yields
                // ValidateValueField, while gaining focus yields nothing.
                if (formItem !is ValueField<*> || formItem !is ValidatableInput || action.hasFocus) {
                    Observable.empty<Any>()
                } else {
                    Observable.just(ActionResult.ValidateValueField(formItem))
                }
            }

            is InternalAction.HandleValueChanged -> {
                if (action.autoSaveValues) {
                    // With auto-save on, only the changed field is saved under the current form
                    // id. Failures become a fallback result before FieldValidationMapper maps the
                    // outcome, and no loading item is emitted.
                    viewModel.submitFormValuesUseCase.submit(
                        screen = viewModel.currentFormId.orEmpty(),
                        values = listOf(action.valueField),
                    )
                        .toObservable()
                        .onErrorReturn(FallbackErrorMapper)
                        .map(
                            FieldValidationMapper(
                                field = action.valueField,
                                viewModel = viewModel,
                            )
                        )
                } else {
                    // Without auto-save the field is only validated locally and nothing is sent.
                    Observable.just(ActionResult.ValidateValueField(action.valueField))
                }
            }

            is InternalAction.HandleEditorDoneAction -> {
                // ObservableFromAction emits no items: on subscription it runs the helper, then
                // completes, or signals an error if the helper throws.
                ObservableFromAction<Any>(NoOpSourceHelper(action, viewModel))
            }
        }
    }
}
