package com.obnomex.feature.premium.presentation.offer

import form4.Form
import io.reactivex.rxjava3.functions.Function
import com.obnomex.feature.form.domain.model.item.field.ValueField

class FormFieldsMapper(
    private val result: PremiumOffersViewModel.Arguments,
    private val viewModel: PremiumOffersViewModel,
) : Function<Form, List<*>> {
    /**
     * Null previouslySetFields combines the form with no fields. Only the first step's items are
     * returned, or an empty list if there are no steps.
     */
    override fun apply(form: Form): List<*> {
        val userFormFields = this.result.previouslySetFields
        val fields = if (userFormFields != null) userFormFields.filterIsInstance<ValueField<*>>() else emptyList()
        val userFormSteps = this.viewModel.combineProfileFields.combineFields(form, fields).steps
        return userFormSteps.firstOrNull()?.items ?: emptyList<Any?>()
    }
}
