package com.obnomex.feature.authentication.domain.common

import com.obnomex.feature.authentication.data.common.repository.DefaultProfileFieldsRepository
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoCheckboxField
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import form4.Form
import formfields.collectFormItems
import javax.inject.Inject
import com.obnomex.feature.profile.domain.repository.ProfileRepository

/**
 *
 * Combine the value fields of a [Form] with a list of value fields, matching them by type and storage
 * or by consent type, so that the matched fields of the form take the values from the list
 */
class CombineProfileFieldsHelper @Inject constructor(
    private val profileRepository: ProfileRepository,
) {

    /**
     * To combine the value fields of a [Form] with a list of value fields
     * Such the value is updated from the list
     *
     * @param[form] the form whose fields receive the values
     * @param[valueFields] the valueFields holding the values to combine
     * @return the combined form, or an empty form if combining fails
     */
    fun combineFields(form: Form, valueFields: List<ValueField<*>>): Form = try {
        // Any exception raised while combining is caught here, and the caller gets a form with no
        // steps instead.
        combineValueFields(form, valueFields)
    } catch (exception: Exception) {
        Form(emptyList())
    }

    /**
     * To combine the value fields of a [Form] with a list of value fields
     * Such the list of fields from the [form] is updated with the value of fields in [valueFields]
     *
     * @see combineFields
     */
    fun combineValueFields(form: Form, valueFields: List<ValueField<*>>): Form =
        if (form.collectFormItems().isEmpty() || valueFields.isEmpty()) {
            // When either side is empty nothing can match, so the given list becomes the
            // additional value fields unchanged. An empty list therefore clears them.
            form.copy(additionalValueFields = valueFields)
        } else {
            val finalValueFields: MutableList<ValueField<*>> = mutableListOf()

            // These are the form's own field objects. A match writes its value into them directly
            // rather than into a copy.
            val sourceFormField = form.collectFormItems()
                .filterIsInstance<ValueField<*>>()
            valueFields.forEach { targetValueField ->
                sourceFormField.find {
                    // find returns the first match only. If two form fields match the same entry,
                    // only the first one receives the value.
                    it.matches(targetValueField)
                }?.also {
                    // The value of a matched profile field is written through a profile built from
                    // the list field, not by plain assignment.
                    if (targetValueField is ProfileField<*> && it is ProfileField<*>) {
                        val repository = profileRepository as DefaultProfileFieldsRepository
                        repository.fillFields(
                            (repository.profileFactory as GigyaAccountProfileFactory).buildProfile(listOf(targetValueField), true),
                            listOf(it)
                        )
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (it as ValueField<Any?>).value = targetValueField.value
                    }
                } ?: finalValueFields.add(targetValueField)
            }

            // The additional value fields keep only the list fields that found no match. For
            // example, if 2 of 3 list fields match, they hold 1 field.
            form.copy(additionalValueFields = finalValueFields)
        }

    // Same type and same storage, or same consent type
    private fun ValueField<*>.matches(field: ValueField<*>): Boolean {
        // A profile match needs the same value type and an equal, non-null storage. A consent
        // match needs only an equal consent type, whatever the value type.
        return (valueType == field.valueType &&
            (this as? ProfileField<*>)?.storage?.equals((field as? ProfileField<*>)?.storage) ?: false) ||
                (this as? IxviZoCheckboxField)?.consentType?.equals((field as? IxviZoCheckboxField)?.consentType) ?: false
    }
}
