/*
 * Turns the result of saving a single field into a reducer effect. On success, the field's current
 * value becomes its new baseline. On either kind of error, an error message is posted and the
 * field is reverted to its last saved value. The message is posted while the result is being
 * mapped, before the effect reaches the reducer.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.presentation.provider.DefaultFormResourceProvider
import event.Event
import form.domain.usecase.FormSubmitState

class FieldValidationMapper(private val field: ValueField<*>, private val viewModel: FormViewModel) :
    io.reactivex.rxjava3.functions.Function<FormSubmitState, FormViewModel.Effect> {
    override fun apply(formSubmitState: FormSubmitState): FormViewModel.Effect =
        when (formSubmitState) {
            is FormSubmitState.Success -> FormViewModel.Effect.StoreLastSavedValues(listOf(field))
            is FormSubmitState.Error -> {
                // Prefers the result's own message and falls back to the default string.
                val errorMessage: String = formSubmitState.errorMessage
                    ?: (viewModel.formResourceProvider as DefaultFormResourceProvider).getDefaultString()

                viewModel.mutableMessages.postValue(
                    Event(FormViewModel.Message.ShowMessage(message = errorMessage, severity = FlashMessage.Severity.ERROR)),
                )
                FormViewModel.Effect.RevertLastSavedValues(listOf(field))
            }
            is FormSubmitState.FieldsError -> {
                // Looks up this field's own entry in the fieldsError map, matching by the same
                // field instance the mapper was built with.
                val errorMessage: String = formSubmitState.fieldsError.get(field)
                    ?: (viewModel.formResourceProvider as DefaultFormResourceProvider).getDefaultString()

                viewModel.mutableMessages.postValue(
                    Event(FormViewModel.Message.ShowMessage(message = errorMessage, severity = FlashMessage.Severity.ERROR)),
                )
                FormViewModel.Effect.RevertLastSavedValues(listOf(field))
            }
        }
}
