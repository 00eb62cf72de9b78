package com.obnomex.feature.form.presentation

import com.obnomex.feature.form.domain.model.InternalNavigationAction
import com.obnomex.feature.form.domain.model.LinearFormItemGroup
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.feature.form.domain.model.item.field.ValueField
import io.reactivex.rxjava3.functions.Action

/**
 * The editor's "done" on a step's last field presses the step's submit or next-step button, as
 * long as the step is valid. It emits nothing itself.
 */
class NoOpSourceHelper(
    private val action: FormViewModel.InternalAction.HandleEditorDoneAction,
    private val viewModel: FormViewModel,
) : Action {

    override fun run() {
        val formItem = action.formItem
        if (formItem !is ValueField<*>) return
        val items = action.form.steps[action.currentStep].items
        if (items.filterIsInstance<ValueField<*>>().lastOrNull() != formItem) return
        // Buttons placed directly in the step come before buttons nested in linear groups; the
        // first submit or next-step button wins.
        val buttons = items.filterIsInstance<FormButton>() +
            items.filterIsInstance<LinearFormItemGroup>().flatMap { it.items }.filterIsInstance<FormButton>()
        val button = buttons.firstOrNull {
            it.action is SubmissionAction || it.action is InternalNavigationAction.NextStep
        } ?: return
        if (!FormViewModel.isStepValid(action.form, action.currentStep)) return
        // The button's side effect runs before its action reaches the view model.
        button.clickListener?.invoke()
        viewModel.handleAction(button.action)
    }
}
