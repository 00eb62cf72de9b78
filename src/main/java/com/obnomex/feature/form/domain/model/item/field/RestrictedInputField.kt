package com.obnomex.feature.form.domain.model.item.field

import com.obnomex.feature.form.domain.model.FormAction
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Representation of a field whose non-empty value must be exactly codeSize characters long
 *
 * @property title The field title
 * @property value The user registered value
 * @property errorMessage The message to display in case of error
 * @property mandatory Indicates if input is mandatory
 * @property codeSize The required number of characters of a non-empty value
 * @property formAction The form action attached to the field
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RestrictedInputField(
    val codeSize: Int,
    val forbiddenChars: String,
    val withQRCode: Boolean,
    val formAction: FormAction?,
    val title: String,
    override var value: String? = null,
    override val errorMessage: String?,
    override val mandatory: Boolean,
) : ValueField<String> {

    override val valueType: Class<String> = String::class.java

    val isMandatory: Boolean
        get() = mandatory

    override val isValid: Boolean
        get() = isValidValue(value)

    /**
     * A non-empty value must be exactly codeSize UTF-16 units long: with codeSize 6, "123456"
     * passes and "12345" fails. Null or empty passes only when not mandatory.
     */
    override fun isValidValue(value: String?): Boolean = when {
        !value.isNullOrEmpty() -> value.length == codeSize
        else -> !mandatory
    }
}
