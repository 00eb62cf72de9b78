package com.obnomex.feature.premium.presentation.offer

import form4.Form
import io.reactivex.rxjava3.functions.Function
import profile.ProfileFields

class FormFieldsMapper(
    private val result: PremiumOffersViewModel.OffersOptions,
    private val viewModel: PremiumOffersViewModel,
) : Function<Form, List<*>> {
    /**
     * Null userFormFields combines the form with no fields. Only the first step's items are
     * returned, or an empty list if there are no steps.
     */
    override fun apply(form: Form): List<*> {
        val userFormFields = this.result.userFormFields
        val fields = if (userFormFields != null) ProfileFields.fromUserFields(userFormFields) else emptyList()
        val userFormSteps = this.viewModel.combineProfileFieldsHelper.invoke(form, fields).steps
        return userFormSteps.firstOrNull()?.items ?: emptyList<Any?>()
    }
}
