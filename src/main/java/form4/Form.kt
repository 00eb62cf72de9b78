/*
 * Groups a form's ordered steps with extra value fields, which default to empty.
 */
package form4

import com.obnomex.feature.form.domain.model.item.field.ValueField

data class Form(
    val steps: List<FormStep>,
    val additionalValueFields: List<ValueField<*>> = emptyList(),
)
