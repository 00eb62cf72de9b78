package com.obnomex.feature.form.domain.model.item.field.profile

/**
 * A gender choice of a profile form.
 */
enum class FormGender {
    FEMALE,
    MALE,
    UNKNOWN,
}
