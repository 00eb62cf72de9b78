/*
 * Runs a form screen that may have several steps. handleAction handles navigation right away and
 * pushes every other action into actionSubject as an InternalAction. That stream is flat-mapped by
 * FormActionProcessor into Effects, folded by FormReducer starting from InitialViewState, filtered
 * for repeats by FormStateComparator and exposed as stateLiveData. Navigation, quit and message
 * results go out wrapped in Event on separate LiveData. Navigation values, quit checks and refresh
 * all read the latest Content through content, so they act on an empty or absent form until a
 * Content state has been emitted.
 */
package com.obnomex.feature.form.presentation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.feature.form.domain.model.AccountInformationFormDestination
import com.obnomex.feature.form.domain.model.CancelAction
import com.obnomex.feature.form.domain.model.ChangeEmailFormDestination
import com.obnomex.feature.form.domain.model.ChangePasswordFormDestination
import com.obnomex.feature.form.domain.model.CompleteAccountFormDestination
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.InternalNavigationAction
import com.obnomex.feature.form.domain.model.LinkAccountDestination
import com.obnomex.feature.form.domain.model.LoginFormDestination
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.OffersFormDestination
import com.obnomex.feature.form.domain.model.RefreshAction
import com.obnomex.feature.form.domain.model.RegisterFormDestination
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.usecase.GetFormUseCase
import event.Event
import com.obnomex.component.flashmessage.FlashMessageConsumer
import formfields.collectFormItems
import formfields.flattenValueFields
import form4.Form
import form4.FormStep
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import livedata.toLiveData
import app.form2.FormItemPosition
import formresource.FormResourceContract
import form.domain.usecase.SubmitDeleteAccountFormUseCase
import form.domain.usecase.SubmitEmailVerificationCodeFormUseCase
import form.domain.usecase.SubmitFormValuesUseCase
import form.domain.usecase.LinkAccountUseCase as SubmitLinkAccountFormUseCase
import form.domain.usecase.ListMapper as SubmitLoginFormUseCase
import form.domain.usecase.InputFieldMapper as SubmitPairingCodeFormUseCase
import form.domain.usecase.FieldListMapper as SubmitRegistrationFormUseCase
import form.domain.usecase.SubmitResetPasswordFormUseCase
import form.domain.usecase.SubmitRevokeDeviceFormUseCase
import form.domain.usecase.SubmitUpdateEmailAndResendVerificationCodeFormUseCase
import java.util.IdentityHashMap
import javax.inject.Inject

/**
 * The injected use cases, the resource provider and formResourceProvider are public vals.
 * FormActionProcessor and FormReducer receive this view model, so they can reach all of them.
 */
class FormViewModel @Inject constructor(
    val getFormUseCase: GetFormUseCase,
    val submitFormValuesUseCase: SubmitFormValuesUseCase,
    val submitRegistrationFormUseCase: SubmitRegistrationFormUseCase,
    val submitLoginFormUseCase: SubmitLoginFormUseCase,
    val submitLinkAccountFormUseCase: SubmitLinkAccountFormUseCase,
    val submitResetPasswordFormUseCase: SubmitResetPasswordFormUseCase,
    val submitEmailVerificationCodeFormUseCase: SubmitEmailVerificationCodeFormUseCase,
    val submitRevokeDeviceFormUseCase: SubmitRevokeDeviceFormUseCase,
    val submitPairingCodeFormUseCase: SubmitPairingCodeFormUseCase,
    val submitDeleteAccountFormUseCase: SubmitDeleteAccountFormUseCase,
    val submitUpdateEmailAndResendVerificationCodeForm: SubmitUpdateEmailAndResendVerificationCodeFormUseCase,
    val formResourceProvider: FormResourceContract,
    private val flashMessageConsumer: FlashMessageConsumer,
) : ViewModel() {
    /**
     * A PublishSubject keeps no history, so an action pushed while nothing is subscribed is
     * dropped rather than replayed.
     */
    val actionSubject = PublishSubject.create<InternalAction>()
    private val disposables = CompositeDisposable()
    var currentFormId: String? = null

    // Internal actions are processed, then reduced into successive view states
    val stateLiveData: MutableLiveData<ViewState> = actionSubject
        .flatMap(FormActionProcessor(this))
        .cast(Effect::class.java)
        .scan<ViewState>(InitialViewState, FormReducer(this))
        .distinctUntilChanged(FormStateComparator())
        .toLiveData(disposables, false)

    /**
     * Assigned through .value, which LiveData only allows on the main thread, so handleNavigation
     * must run there.
     */
    private val _navigation: MutableLiveData<Event<FormEvent>> = MutableLiveData<Event<FormEvent>>()
    val navigation: LiveData<Event<FormEvent>> = _navigation
    /**
     * Public and mutable, unlike _navigation and _events, so any holder of this view model can
     * post a message directly.
     */
    val mutableMessages: MutableLiveData<Event<Message>> = MutableLiveData<Event<Message>>()
    val messages: LiveData<Event<Message>> = mutableMessages
    /**
     * Receives only the quit decision, Quit or QuitWithConfirmation, and keeps it apart from
     * screen and URL navigation.
     */
    private val _events: MutableLiveData<Event<FormEvent>> = MutableLiveData<Event<FormEvent>>()
    val events: LiveData<Event<FormEvent>> = _events
    /** A submission of the form that succeeded, once each. */
    val submitSuccess: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    /**
     * Nothing here writes it. It is read only when a refresh rebuilds the Init action, where it
     * becomes params.
     */
    var savedState: Bundle? = null

    /**
     * With no emitted value yet, this falls back to InitialViewState, so the safe cast yields
     * null. It also yields null while the state is ErrorState or LoadingState.
     */
    val content: ViewState.Content?
        get() = (stateLiveData.value ?: InitialViewState) as? ViewState.Content

    /**
     * Disposing ends what disposables holds, including the container that was passed to toLiveData
     * when stateLiveData was built.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Screen and target navigation and URLs go to navigation. Quit goes to events, so observers of
     * each stream see only their own kind.
     */
    fun handleNavigation(action: NavigationAction) {
        when (action) {
            is NavigationAction.NavigateToScreen -> {
                // Picks the fields handed to the next screen. Some destinations get the current
                // form's value fields and the rest get an empty list.
                val valueFieldList: List<ValueField<*>> = when (action.destinationScreen) {
                    RegisterFormDestination.Login,
                    RegisterFormDestination.RegisterNextStep,
                    is RegisterFormDestination.SocialLogin,
                    LoginFormDestination.Subscription,
                    is LoginFormDestination.SocialLogin,
                    -> {
                        // No values to send to these screens
                        emptyList()
                    }

                    // With no Content yet, the elvis gives an empty list, so the destination never
                    // receives null.
                    LoginFormDestination.Register -> {
                        // Send current values to Register screen
                        content?.formWrapper?.collectFormItems()?.toList() ?: emptyList()
                    }

                    ChangePasswordFormDestination.ResetPassword -> {
                        emptyList()
                    }

                    ChangePasswordFormDestination.ChangePassword -> {
                        emptyList()
                    }

                    ChangeEmailFormDestination.VerifyEmail -> {
                        // Send current values to Verify Email screen
                        content?.formWrapper?.collectFormItems()?.toList() ?: emptyList()
                    }

                    CompleteAccountFormDestination.CompleteAccountNextStep -> {
                        emptyList()
                    }

                    ChangePasswordFormDestination.ResetPasswordConfirmation,
                    LoginFormDestination.ResetPassword,
                    LoginFormDestination.LoginNextStep,
                    -> {
                        // These three destinations also receive the current value fields,
                        // collected across every step of the form.
                        content?.formWrapper?.collectFormItems()?.toList() ?: emptyList()
                    }

                    OffersFormDestination.Login -> {
                        emptyList()
                    }

                    is LinkAccountDestination.SocialLinkAccount -> {
                        // No values to send to Link Account screen
                        emptyList()
                    }

                    LinkAccountDestination.ForgottenPassword -> {
                        // Send current values to Forgotten Password screen
                        content?.formWrapper?.collectFormItems()?.toList() ?: emptyList()
                    }

                    LinkAccountDestination.LinkAccountNextStep -> {
                        emptyList()
                    }

                    AccountInformationFormDestination.DeleteAccount -> emptyList()
                }

                // The destination and its field list travel together in one NavigateToScreen,
                // inside a fresh Event for each call.
                _navigation.value = Event(
                    FormEvent.Navigate(
                        FormNavigation.NavigateToScreen(action.destinationScreen, valueFieldList),
                    ),
                )
            }

            is NavigationAction.NavigateToTarget -> {
                _navigation.value = Event(
                    FormEvent.Navigate(FormNavigation.NavigateToTarget(action.target)),
                )
            }

            is NavigationAction.OpenUrl -> {
                _navigation.value = Event(
                    FormEvent.Navigate(FormNavigation.OpenUrl(action.url)),
                )
            }

            NavigationAction.Quit -> {
                // The choice is made at the moment of the click, from the current values. A quit
                // with no Content loaded always yields plain Quit.
                _events.value = Event(
                    if (hasValueChanges()) {
                        FormEvent.QuitWithConfirmation
                    } else {
                        FormEvent.Quit
                    },
                )
            }
        }
    }

    /**
     * Only forms with quitWithConfirmation are checked, and fields are looked up by instance.
     * Example: a field never stored in lastSavedValues reads as null, so a value "a" counts as a
     * change, while a null value does not.
     */
    fun hasValueChanges(): Boolean =
        this.content?.let {
            if (it.quitWithConfirmation) {
                it.formWrapper.collectFormItems().any { valueField ->
                    it.lastSavedValues[valueField] != valueField.value
                }
            } else {
                false
            }
        } ?: false

    /**
     * Only NavigationAction bypasses the stream. The other kinds become InternalActions and reach
     * the state only through the processor and reducer.
     */
    fun handleAction(action: FormAction) {
        when (action) {
            is NavigationAction -> {
                handleNavigation(action)
            }

            is InternalNavigationAction -> {
                actionSubject.onNext(
                    InternalAction.HandleInternalNavigationButtonClicked(action),
                )
            }

            is SubmissionAction -> {
                actionSubject.onNext(
                    InternalAction.HandleSubmissionButtonClicked(action),
                )
            }

            is CancelAction -> {
                actionSubject.onNext(InternalAction.HandleCancelButtonClicked(action))
            }

            is RefreshAction.Refresh -> {
                // Refresh re-sends Init with the loaded form's own flags plus savedState. Before
                // any Content exists, the refresh is silently ignored.
                this.content?.let {
                    actionSubject.onNext(
                        InternalAction.Init(
                            it.autoSaveValues,
                            it.quitWithConfirmation,
                            savedState,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Outputs of FormActionProcessor and inputs to FormReducer. The data-class effects carry their
     * payload, and the object effects below carry none.
     */
    sealed class Effect {
        data class InitForm(val form: Form, val autoSaveValues: Boolean, val quitWithConfirmation: Boolean) : Effect()
        data class ValidateValueField(val valueField: ValueField<*>) : Effect()
        /**
         * Keyed by field instance, so two fields with equal contents still hold separate error
         * messages.
         */
        data class NavigateToFirstErrorField(val fieldsError: IdentityHashMap<ValueField<*>, String>) : Effect()
        data class ErrorEffect(val error: String) : Effect()
        data class RevertLastSavedValues(val fields: List<ValueField<*>>) : Effect()
        /**
         * fieldsToClean defaults to empty, so a plain store names no fields to clean.
         */
        data class StoreLastSavedValues(
            val fields: List<ValueField<*>>,
            val fieldsToClean: List<ValueField<*>> = emptyList(),
        ) : Effect()
    }

    sealed class ViewState {
        data class ErrorState(
            val message: String,
        ) : ViewState()
        /**
         * lastSavedValues is an IdentityHashMap, so hasValueChanges matches saved values to the
         * exact field objects of formWrapper. delta is nullable, unlike the other collections, and
         * isSubmitting defaults to false.
         */
        data class Content(
            val formWrapper: Form,
            val currentStep: Int,
            val autoSaveValues: Boolean,
            val quitWithConfirmation: Boolean,
            val lastSavedValues: IdentityHashMap<ValueField<*>, Any?>,
            val fieldsErrors: Map<FormItemPosition, String>,
            val isFormValid: Boolean,
            val isFormCurrentStepValid: Boolean,
            val delta: Set<Delta>?,
            val showConfirmExitDialog: Boolean,
            val isSubmitting: Boolean = false,
        ) : ViewState()
    }

    sealed class Message {
        data class ShowMessage(
            val message: String,
            val severity: FlashMessage.Severity,
        ) : Message()
    }

    sealed class ContentBase

    /**
     * Each delta names the item positions whose values or errors changed, so a consumer can update
     * only those positions.
     */
    sealed class Delta {
        data class FieldsValuesDelta(val positions: Set<FormItemPosition>) :
            Delta()

        data class FieldsErrorsDelta(val positions: Set<FormItemPosition>) :
            Delta()
    }

    sealed class InternalAction {
        data class Init(val autoSaveValues: Boolean, val quitWithConfirmation: Boolean, val params: Any?) : InternalAction()
        data class HandleCancelButtonClicked(val action: CancelAction) : InternalAction()
        data class HandleInternalNavigationButtonClicked(val action: InternalNavigationAction) : InternalAction()
        data class HandleSubmissionButtonClicked(val action: SubmissionAction) : InternalAction()
        /**
         * lastSavedValues here is nullable and holds non-null values, whereas
         * Content.lastSavedValues is non-null and allows null values.
         */
        data class HandleValueChanged(
            val valueField: ValueField<*>,
            val autoSaveValues: Boolean,
            val lastSavedValues: IdentityHashMap<ValueField<*>, Any>?,
        ) : InternalAction()
        data class HandleFocusChanged(val formItem: FormItem, val hasFocus: Boolean) : InternalAction()
        /**
         * Carries the form and current step along with the item, so no lookup in the state is
         * needed to place it.
         */
        data class HandleEditorDoneAction(val form: Form, val currentStep: Int, val formItem: FormItem) : InternalAction()
    }

    companion object {
        /**
         * Validity covers the fields of every step. A form with no fields is valid, because all is
         * true on an empty sequence.
         */
        fun isFormValid(form: Form): Boolean =
            form
                .collectFormItems()
                .all { it.isValid }

        /**
         * index must lie within steps, or the list access throws. Only that step's flattened value
         * fields are checked.
         */
        fun isStepValid(form: Form, index: Int): Boolean =
            flattenValueFields(form.steps[index].items)
                .all { it.isValid }

        fun computeFieldsErrorsDelta(
            content: ViewState.Content,
            newErrorsMap: Map<FormItemPosition, String>,
        ): Delta.FieldsErrorsDelta? {
            // The check covers positions in either map. Example: old {A:"x", B:"y"} and new
            // {B:"y", C:"z"} give the union {A, B, C}. A differs ("x" against null), B matches and
            // C differs (null against "z"), so the delta is {A, C}. An empty result becomes null.
            val deltas = (newErrorsMap.keys union content.fieldsErrors.keys)
                .filter { content.fieldsErrors[it] != newErrorsMap[it] }
                .toSet()
                .takeIf { it.isNotEmpty() } ?: return null
            return Delta.FieldsErrorsDelta(deltas)
        }

        /**
         * Searches by instance, not equality, and returns the first match in step order, or null
         * when the item is in no step.
         */
        fun Form.findPosition(formItem: FormItem): FormItemPosition? {
            steps.forEachIndexed { stepIndex, step: FormStep ->
                step.items.forEachIndexed { formItemIndex, item ->
                    if (item is FormItemGroup<*>) {
                        // A group's children map to the group's own index, so every child shares
                        // one position. The group object itself is never compared with formItem.
                        item.items.forEachIndexed { _, value ->
                            if (value === formItem) {
                                return FormItemPosition(stepIndex, formItemIndex)
                            }
                        }
                    } else if (item === formItem) {
                        return FormItemPosition(stepIndex, formItemIndex)
                    }
                }
            }
            return null
        }
    }
}

/**
 * The state before the form has loaded: neither Content nor Error, so FormViewModel.content is null.
 */
object InitialViewState : FormViewModel.ViewState()

/**
 * The form is loading: emitted before the form is fetched.
 */
object LoadingEffect : FormViewModel.Effect()

/**
 * A submission has started; its result clears the flag.
 */
object SubmissionLoading : FormViewModel.Effect()

/**
 * Carries no data, so one shared instance stands for every request to move forward.
 */
object NextStepEffect : FormViewModel.Effect()

/**
 * Like NextStepEffect, a single instance with no data, for moving back a step.
 */
object PreviousStepEffect : FormViewModel.Effect()

/**
 * Validity is computed again from the form's current values.
 */
object RefreshEffect : FormViewModel.Effect()

/**
 * Carries no data. The matching state flag is Content.showConfirmExitDialog.
 */
object ShowConfirmExitDialogEffect : FormViewModel.Effect()

/**
 * A ViewState that is neither Content nor ErrorState, so content returns null while this is the
 * current state.
 */
object LoadingState : FormViewModel.ViewState()

/**
 * These deltas carry no positions. Each is a single object, so a Set<Delta> holds it at most once.
 */
object FormValidityDelta : FormViewModel.Delta()

/**
 * Stands beside FormValidityDelta, for the current step's validity rather than the whole form's.
 */
object CurrentStepValidityDelta : FormViewModel.Delta()

/**
 * A single object with no data, so a delta set can record only that the step changed, not which
 * step it became.
 */
object CurrentStepDelta : FormViewModel.Delta()

/**
 * Like the other object deltas, it appears at most once in any Set<Delta>.
 */
object ConfirmExitDialogDelta : FormViewModel.Delta()
