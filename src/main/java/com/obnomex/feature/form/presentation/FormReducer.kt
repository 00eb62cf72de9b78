/*
 * Folds each form Effect into the next ViewState. Most branches act only on a Content state and
 * hand any other state back unchanged; InitForm, ErrorEffect and LoadingEffect replace the state
 * outright. Reverting and cleaning write new values straight into the form's field objects, so the
 * reducer is not free of side effects. Each Content update recomputes whole-form and current-step
 * validity through FormViewModel's checks. It records in delta only what actually changed (step,
 * errors, validity, dialog or field values) so that FormStateComparator and the view can react to
 * just those parts.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.presentation.provider.DefaultFormResourceProvider
import com.obnomex.feature.form.domain.model.NavigationAction
import formfields.collectFormItems
import formfields.flattenItems
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.presentation.FormViewModel.Companion.findPosition
import form4.Form
import app.form2.FormItemPosition
import java.util.IdentityHashMap
import java.util.LinkedHashSet

/**
 * Uses the given view model for resource strings and, when going back from the first step, for
 * navigation; all other work reads only the state, the effect and the form.
 */
class FormReducer(private val viewModel: FormViewModel) :
    io.reactivex.rxjava3.functions.BiFunction<FormViewModel.ViewState, FormViewModel.Effect, FormViewModel.ViewState> {
    override fun apply(
        state: FormViewModel.ViewState,
        effect: FormViewModel.Effect,
    ): FormViewModel.ViewState =
        viewModel.run {
            // Every branch returns a state. A branch that cannot apply, such as a wrong state type
            // or a step out of range, returns the input state itself.
            when (effect) {
                is FormViewModel.Effect.ErrorEffect ->
                    FormViewModel.ViewState.ErrorState(effect.error)

                is LoadingEffect -> LoadingState

                is SubmissionLoading ->
                    if (state is FormViewModel.ViewState.Content) {
                        // Flags the submission as in progress; the empty delta reports no other
                        // part as changed.
                        state.copy(isSubmitting = true, delta = emptySet())
                    } else {
                        state
                    }

                is FormViewModel.Effect.InitForm -> effect.form.let { form ->
                    when {
                        // A form without steps cannot be shown, because currentStep starts at 0,
                        // so it becomes an error state with the default message.
                        form.steps.isEmpty() ->
                            FormViewModel.ViewState.ErrorState(
                                (formResourceProvider as DefaultFormResourceProvider).getDefaultString(),
                            )

                        else -> {
                            val autoSaveValues = effect.autoSaveValues
                            val quitWithConfirmationMessage = effect.quitWithConfirmation

                            val fields = form.collectFormItems()
                            // Keyed by identity, so every field instance gets its own entry even
                            // if two fields compare equal, and later lookups only match the same
                            // instances the form holds. These initial values are the baseline that
                            // RevertLastSavedValues restores.
                            val lastSavedValues =
                                IdentityHashMap<ValueField<*>, Any?>().apply {
                                    fields.forEach { put(it, it.value) }
                                }

                            val isFormValid = form.isFormValid()
                            // The form opens on step 0, so only that step's validity is computed
                            // here.
                            val isFormPartiallyValid = form.isStepValid(0)

                            // Display the error of the first value field when its value is invalid
                            val fieldsErrors =
                                form.steps
                                    .flatMapIndexed { stepIndex, step ->
                                        step.items.flattenItems()
                                            .mapIndexedNotNull { index, item ->
                                                if (item is ValueField<*>) Triple(stepIndex, index, item) else null
                                            }
                                            .toList()
                                    }
                                    .firstOrNull()
                                    ?.let { (stepIndex, index, firstField) ->
                                        when {
                                            // The search covers all steps, so the chosen field is
                                            // the first value field of the whole form, not
                                            // necessarily on step 0. Its index counts every
                                            // flattened item of its step, non-fields included: for
                                            // flattened items [label, field] the field gets
                                            // FormItemPosition(step, 1). An empty first field is
                                            // not flagged on open.
                                            firstField.value == null -> mapOf()
                                            // A valid first field shows no error. Only the case
                                            // below maps its position to a message, using the
                                            // field's own message first and the generic validation
                                            // string otherwise.
                                            firstField.isValid -> mapOf()
                                            else -> mapOf(
                                                FormItemPosition(stepIndex, index) to
                                                        (firstField.errorMessage
                                                            ?: (formResourceProvider as DefaultFormResourceProvider).context
                                                                .getString(R.string.other_validation_form_error)),
                                            )
                                        }
                                    }
                                    ?: mapOf()

                            // delta starts as null here, not as an empty set, and the confirm-exit
                            // dialog starts hidden.
                            FormViewModel.ViewState.Content(
                                formWrapper = form, currentStep = 0,
                                autoSaveValues = autoSaveValues,
                                quitWithConfirmation = quitWithConfirmationMessage,
                                lastSavedValues = lastSavedValues,
                                fieldsErrors = fieldsErrors,
                                isFormValid = isFormValid,
                                isFormCurrentStepValid = isFormPartiallyValid,
                                delta = null,
                                showConfirmExitDialog = false,
                            )
                        }
                    }
                }

                is FormViewModel.Effect.RevertLastSavedValues ->
                    if (state is FormViewModel.ViewState.Content) {
                        // LinkedHashSet keeps positions in the order the fields were reverted and
                        // drops duplicates if the same field appears twice.
                        val updatedPositions: MutableSet<FormItemPosition> = LinkedHashSet()
                        effect.fields.forEach { field ->
                            val lastSavedValues = state.lastSavedValues
                            // containsKey is used instead of a null check because null is a valid
                            // stored baseline to revert to.
                            if (lastSavedValues.containsKey(field)) {
                                val lastSavedValue = lastSavedValues[field]
                                @Suppress("UNCHECKED_CAST")
                                val valueField = field as ValueField<Any?>
                                // Only a field whose value differs from its baseline is written
                                // and reported, so reverting an unchanged field adds nothing to
                                // the delta. The write changes the field object that the form
                                // itself holds.
                                if (valueField.value != lastSavedValue) {
                                    valueField.value = lastSavedValue
                                    // A field the form cannot locate is still reverted but
                                    // contributes no position.
                                    state.formWrapper.positionOf(valueField)?.let { updatedPositions.add(it) }
                                }
                            }
                        }
                        // Nothing was reverted, so errors and validity stay as they were and the
                        // delta is empty.
                        if (updatedPositions.isEmpty()) {
                            state.copy(delta = emptySet())
                        } else {
                            val form = state.formWrapper
                            // Validity is recomputed because the restored values may change it.
                            val isFormValid = form.isFormValid()
                            val isFormCurrentStepValid = form.isStepValid(state.currentStep)
                            // All shown field errors are cleared after a revert, not only those of
                            // the reverted fields. fieldsErrorsDelta reports the change against
                            // the old map.
                            val fieldsErrors = emptyMap<FormItemPosition, String>()
                            state.copy(
                                fieldsErrors = fieldsErrors,
                                isFormValid = isFormValid,
                                isFormCurrentStepValid = isFormCurrentStepValid,
                                delta = setOfNotNull(
                                    FormViewModel.Delta.FieldsValuesDelta(updatedPositions),
                                    fieldsErrorsDelta(state, fieldsErrors),
                                    if (state.isFormValid != isFormValid) FormValidityDelta else null,
                                    if (state.isFormCurrentStepValid != isFormCurrentStepValid) CurrentStepValidityDelta else null,
                                ),
                            )
                        }
                    } else {
                        state
                    }

                is FormViewModel.Effect.StoreLastSavedValues ->
                    if (state is FormViewModel.ViewState.Content) {
                        // A new map filled from the previous one leaves the old state's map
                        // untouched, and fields outside effect.fields keep their stored baselines.
                        val lastSavedValues = IdentityHashMap<ValueField<*>, Any?>()
                        val form = state.formWrapper
                        lastSavedValues.putAll(state.lastSavedValues)
                        val fieldsToClean = effect.fieldsToClean
                        effect.fields.forEach { field ->
                            if (fieldsToClean.contains(field)) {
                                @Suppress("UNCHECKED_CAST")
                                (field as ValueField<Any?>).value = null
                            }
                            lastSavedValues[field] = field.value
                        }
                        // Positions are taken from every field in fieldsToClean that the form can
                        // locate; the rest are skipped.
                        val cleanedPositions = fieldsToClean.mapNotNull { form.positionOf(it) }.toSet()
                        val isFormValid = form.isFormValid()
                        val isFormCurrentStepValid = form.isStepValid(state.currentStep)
                        // FieldsValuesDelta is always in this delta, even with no positions, so
                        // FormStateComparator never treats the result as unchanged. This branch
                        // also closes the confirm-exit dialog and clears isSubmitting.
                        state.copy(
                            lastSavedValues = lastSavedValues,
                            isFormValid = isFormValid,
                            isFormCurrentStepValid = isFormCurrentStepValid,
                            delta = setOfNotNull(
                                FormViewModel.Delta.FieldsValuesDelta(cleanedPositions),
                                if (state.showConfirmExitDialog) ConfirmExitDialogDelta else null,
                                if (state.isFormValid != isFormValid) FormValidityDelta else null,
                                if (state.isFormCurrentStepValid != isFormCurrentStepValid) CurrentStepValidityDelta else null,
                            ),
                            showConfirmExitDialog = false,
                            isSubmitting = false,
                        )
                    } else {
                        state
                    }

                is FormViewModel.Effect.NavigateToFirstErrorField ->
                    if (state is FormViewModel.ViewState.Content && effect.fieldsError.isNotEmpty()) {
                        val form = state.formWrapper
                        val currentStep = state.currentStep
                        // Position of the first form item that has an error
                        val firstErrorPosition: FormItemPosition? = run search@{
                            // Steps are searched in order, then items in order, so the earliest
                            // step with an error wins, and matching is by identity. A group is
                            // opened one level and its members are checked, giving the member's
                            // index inside the group. Entries with a null error are skipped for
                            // this search.
                            form.steps.forEachIndexed { stepIndex, step ->
                                step.items.forEachIndexed { index, item ->
                                    effect.fieldsError.entries
                                        .filter { it.value != null }
                                        .forEach { entry ->
                                            if (item is FormItemGroup<*>) {
                                                item.items.forEachIndexed { groupIndex, groupItem ->
                                                    if (groupItem === entry.key) {
                                                        return@search FormItemPosition(stepIndex, groupIndex)
                                                    }
                                                }
                                            } else if (item === entry.key) {
                                                return@search FormItemPosition(stepIndex, index)
                                            }
                                        }
                                }
                            }
                            // No item with an error was found in any step.
                            null
                        }
                        // For example, on step 2 with the first error in step 0, newStep is 0 and
                        // CurrentStepDelta is added; with no match the step stays 2.
                        val newStep = firstErrorPosition?.stepIndex ?: currentStep
                        // Replaces all shown errors with those of the effect, keyed by form
                        // position; an item the form cannot locate is dropped.
                        val fieldsErrors = effect.fieldsError.toList()
                            .mapNotNull { (item, error) ->
                                form.positionOf(item)?.let { position -> position to error }
                            }
                            .toMap()
                        val isFormValid = form.isFormValid()
                        // Step validity is checked for the step the user lands on.
                        val isFormCurrentStepValid = form.isStepValid(newStep)
                        state.copy(
                            currentStep = newStep,
                            fieldsErrors = fieldsErrors,
                            isFormValid = isFormValid,
                            isFormCurrentStepValid = isFormCurrentStepValid,
                            delta = setOfNotNull(
                                if (currentStep != newStep) CurrentStepDelta else null,
                                fieldsErrorsDelta(state, fieldsErrors),
                                if (state.showConfirmExitDialog) ConfirmExitDialogDelta else null,
                                if (state.isFormValid != isFormValid) FormValidityDelta else null,
                                if (state.isFormCurrentStepValid != isFormCurrentStepValid) CurrentStepValidityDelta else null,
                            ),
                            showConfirmExitDialog = false,
                            isSubmitting = false,
                        )
                    } else {
                        // Reached for a non-Content state or an empty error map; isSubmitting and
                        // the dialog flag then stay as they were.
                        state
                    }

                is NextStepEffect ->
                    if (state is FormViewModel.ViewState.Content &&
                        state.currentStep < state.formWrapper.steps.size - 1
                    ) {
                        // For example, with 3 steps, step 1 becomes 2; at step 2 the guard fails
                        // and the state is returned as is.
                        val nextStep = state.currentStep + 1
                        // CurrentStepDelta is always present here because the step did change;
                        // validity is reported only if it differs.
                        val isFormCurrentStepValid = state.formWrapper.isStepValid(nextStep)
                        state.copy(
                            currentStep = nextStep,
                            isFormCurrentStepValid = isFormCurrentStepValid,
                            delta = setOfNotNull(
                                CurrentStepDelta,
                                if (state.isFormCurrentStepValid != isFormCurrentStepValid) CurrentStepValidityDelta else null,
                            ),
                        )
                    } else {
                        state
                    }

                is PreviousStepEffect ->
                    if (state is FormViewModel.ViewState.Content && state.currentStep > 0) {
                        // Mirrors NextStepEffect: step 2 becomes 1, and the new step's validity is
                        // checked.
                        val previousStep = state.currentStep - 1
                        val isFormCurrentStepValid = state.formWrapper.isStepValid(previousStep)
                        state.copy(
                            currentStep = previousStep,
                            isFormCurrentStepValid = isFormCurrentStepValid,
                            delta = setOfNotNull(
                                CurrentStepDelta,
                                if (state.isFormCurrentStepValid != isFormCurrentStepValid) CurrentStepValidityDelta else null,
                            ),
                        )
                    } else {
                        // No previous step: leave the form
                        handleNavigation(NavigationAction.Quit)
                        // Quit is requested both at step 0 and for any state that is not Content;
                        // the state itself is returned unchanged.
                        state
                    }

                is FormViewModel.Effect.ValidateValueField -> {
                    val field = effect.valueField
                    // A field with a null value is validated only when that makes it invalid (a
                    // required field left empty); an optional one keeps any error already shown.
                    if (state is FormViewModel.ViewState.Content && (field.value != null || !field.isValid)) {
                        val form = state.formWrapper
                        val currentFieldsErrors = state.fieldsErrors
                        // A field not found in this form leaves the state unchanged.
                        val position = form.positionOf(field)
                        if (position != null) {
                            val fieldsErrors =
                                if (!field.isValid) {
                                    // The field's own message wins; otherwise the generic
                                    // validation string is used.
                                    val errorMessage = field.errorMessage
                                        ?: (formResourceProvider as DefaultFormResourceProvider).context
                                            .getString(R.string.other_validation_form_error)
                                    // toMutableMap copies the map, so the old state's errors are
                                    // not modified.
                                    currentFieldsErrors.toMutableMap().apply { put(position, errorMessage) }
                                } else {
                                    // A field that is now valid has its error entry removed; if it
                                    // had none, nothing changes.
                                    currentFieldsErrors.toMutableMap().apply { remove(position) }
                                }
                            val isFormValid = form.isFormValid()
                            val isFormCurrentStepValid = form.isStepValid(state.currentStep)
                            state.copy(
                                fieldsErrors = fieldsErrors,
                                isFormValid = isFormValid,
                                isFormCurrentStepValid = isFormCurrentStepValid,
                                delta = setOfNotNull(
                                    fieldsErrorsDelta(state, fieldsErrors),
                                    if (state.isFormValid != isFormValid) FormValidityDelta else null,
                                    if (state.isFormCurrentStepValid != isFormCurrentStepValid) CurrentStepValidityDelta else null,
                                ),
                            )
                        } else {
                            state
                        }
                    } else {
                        state
                    }
                }

                is ShowConfirmExitDialogEffect ->
                    if (state is FormViewModel.ViewState.Content) {
                        // Opening the dialog forces isFormValid to false without running
                        // validation. Each delta entry is added only if that flag actually
                        // changes. RefreshEffect, StoreLastSavedValues and
                        // NavigateToFirstErrorField later recompute validity and close the dialog.
                        state.copy(
                            isFormValid = false,
                            delta = setOfNotNull(
                                if (!state.showConfirmExitDialog) ConfirmExitDialogDelta else null,
                                if (state.isFormValid) FormValidityDelta else null,
                            ),
                            showConfirmExitDialog = true,
                        )
                    } else {
                        state
                    }

                is RefreshEffect ->
                    if (state is FormViewModel.ViewState.Content) {
                        // Recomputes only whole-form validity; step validity and errors are kept.
                        // The dialog is closed and isSubmitting is cleared.
                        val isFormValid = state.formWrapper.isFormValid()
                        state.copy(
                            isFormValid = isFormValid,
                            delta = setOfNotNull(
                                if (state.showConfirmExitDialog) ConfirmExitDialogDelta else null,
                                if (state.isFormValid != isFormValid) FormValidityDelta else null,
                            ),
                            showConfirmExitDialog = false,
                            isSubmitting = false,
                        )
                    } else {
                        state
                    }
            }
        }
}

/**
 * These helpers let the branches above read as calls on the form; each one forwards to
 * FormViewModel's companion functions.
 */
private fun Form.isFormValid() = FormViewModel.isFormValid(this)

private fun Form.isStepValid(index: Int) = FormViewModel.isStepValid(this, index)

private fun Form.positionOf(item: FormItem) = findPosition(item)

private fun fieldsErrorsDelta(state: FormViewModel.ViewState.Content, fieldsErrors: Map<FormItemPosition, String>) =
    FormViewModel.computeFieldsErrorsDelta(state, fieldsErrors)
