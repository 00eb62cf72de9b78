/*
 * Reacts to a submission result through the view model's side effects, not through reducer state.
 * Success raises submitSuccess and may show a message or navigate. An error may restart form
 * initialisation and always shows a message. FieldsError is left alone here; SubmitResultMapper
 * turns it into a NavigateToFirstErrorField effect.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.presentation.provider.DefaultFormResourceProvider
import event.Event
import form.domain.usecase.FormSubmitState

class SubmissionResultConsumer(private val action: SubmissionAction, private val viewModel: FormViewModel) :
    io.reactivex.rxjava3.functions.Consumer<FormSubmitState> {
    override fun accept(formSubmitState: FormSubmitState) {
        viewModel.run {
            when (formSubmitState) {
                is FormSubmitState.Success -> {
                    submitSuccess.value = Event(Unit)
                    // A success message is shown only if the action defines one.
                    action.successMessage?.let { message ->
                        mutableMessages.setValue(
                            Event(FormViewModel.Message.ShowMessage(message, FlashMessage.Severity.SUCCESS)),
                        )
                    }
                    // When a callback action exists, navigating is the last step and accept
                    // returns right away.
                    action.successCallbackAction?.let { callbackAction ->
                        handleNavigation(callbackAction)
                        return
                    }
                }

                is FormSubmitState.Error -> {
                    // With a refreshAction and existing content, the form is reloaded by pushing
                    // Init with the content's auto-save and quit settings and savedState; without
                    // content nothing is reloaded.
                    if (formSubmitState.refreshAction != null) {
                        when (val content = this.content) {
                            null -> {
                            }
                            else ->
                                actionSubject.onNext(
                                    FormViewModel.InternalAction.Init(
                                        autoSaveValues = content.autoSaveValues,
                                        quitWithConfirmation = content.quitWithConfirmation,
                                        params = savedState,
                                    ),
                                )
                        }
                    }
                    // Message order: the result's own message, then the action's, then the default
                    // string.
                    val errorMessage = formSubmitState.errorMessage
                        ?: action.errorMessage
                        ?: (formResourceProvider as DefaultFormResourceProvider).getDefaultString()
                    mutableMessages.setValue(
                        Event(FormViewModel.Message.ShowMessage(message = errorMessage, severity = FlashMessage.Severity.ERROR)),
                    )
                }

                is FormSubmitState.FieldsError -> {
                    // NOP
                }
            }
        }
    }
}
