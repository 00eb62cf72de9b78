package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonClass
import input.ValidatableInput
import kotlinx.parcelize.Parcelize
import form.domain.validator.PasswordValidator
import form.domain.validator.validate

/**
 * Representation of a password input field.
 *
 * @property title The text's title
 * @property mandatory Indicates if input is mandatory
 * @property errorMessage The message to display in case of error
 * @property value The user registered value
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PasswordInputField(
    val title: String,
    override val mandatory: Boolean,
    override val errorMessage: String?,
    override var value: String? = null,
) : ValueField<String>, ValidatableInput {

    override val valueType: Class<String> = String::class.java

    val isMandatory: Boolean
        get() = mandatory

    override val isValid: Boolean
        get() = isValidValue(value)

    /**
     * Not in the primary constructor, so neither JSON nor the parcel carries it; it has to be
     * assigned again after restoring.
     */
    @Transient
    var validator: PasswordValidator? = null

    /**
     * Null or empty passes only when not mandatory. Otherwise a set validator must report no
     * errors, and without a validator any non-empty text passes.
     */
    override fun isValidValue(value: String?): Boolean {
        val inputText = value
        return when {
            inputText.isNullOrEmpty() -> !mandatory
            this.validator != null -> this.validator!!.rules.validate(inputText).failingRules.isEmpty()
            else -> true
        }
    }
}
