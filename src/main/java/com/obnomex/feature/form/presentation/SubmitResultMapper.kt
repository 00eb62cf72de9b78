/*
 * Maps a whole-form submission result to a reducer effect. Success stores all submitted fields as
 * baselines and cleans fieldsToClean. A general error only refreshes validity. Field errors move
 * the form to the first field with an error.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.feature.form.domain.model.item.field.ValueField
import form.domain.usecase.FormSubmitState

class SubmitResultMapper(private val fields: List<ValueField<*>>) :
    io.reactivex.rxjava3.functions.Function<FormSubmitState, FormViewModel.Effect> {
    override fun apply(formSubmitState: FormSubmitState): FormViewModel.Effect =
        when (formSubmitState) {
            is FormSubmitState.Success ->
                FormViewModel.Effect.StoreLastSavedValues(
                    fields,
                    formSubmitState.fieldsToClean,
                )

            is FormSubmitState.Error -> RefreshEffect
            is FormSubmitState.FieldsError -> {
                FormViewModel.Effect.NavigateToFirstErrorField(formSubmitState.fieldsError)
            }
        }
}
