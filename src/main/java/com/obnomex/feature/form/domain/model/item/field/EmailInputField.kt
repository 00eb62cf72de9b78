package com.obnomex.feature.form.domain.model.item.field

import input.ValidatableInput
import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.validator.DefaultEmailValidator
import form.domain.validator.EmailValidator
import form.domain.validator.validate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EmailInputField(
    val title: String,
    override val mandatory: Boolean,
    override var value: String? = null
) : ValueField<String>, ValidatableInput, Parcelable {

    /**
     * Left out of both JSON and the parcel, so it must be assigned after every fromJson or
     * createFromParcel and before any validation runs.
     */
    @Transient
    lateinit var validator: EmailValidator

    override val valueType: Class<String>
        get() = String::class.java

    val isMandatory: Boolean
        get() = mandatory

    override fun isValidValue(value: String?): Boolean {
        // A null or empty value passes only when the field is optional; any other value must give
        // no errors from validate(value).
        return if (value.isNullOrEmpty()) {
            !mandatory
        } else {
            validator.rules.validate(value).failingRules.isEmpty()
        }
    }

    override val isValid: Boolean
        get() = isValidValue(value)

    override val errorMessage: String?
        get() {
            // Null skips validation here, as does an empty string when the field is optional. Any
            // other value is passed on, and the first error becomes the message.
            if (value == null || (value.isNullOrEmpty() && !mandatory)) {
                return null
            }
            return validator.rules.validate(value).failingRules.firstOrNull()?.getLabel()
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order title, mandatory, value must match createFromParcel; value may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmailInputField> = EmailInputFieldCreator()
    }

    class EmailInputFieldCreator : Parcelable.Creator<EmailInputField> {

        override fun createFromParcel(parcel: Parcel): EmailInputField {
            return EmailInputField(
                title = parcel.readString()!!,
                mandatory = parcel.readInt() != 0,
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmailInputField?> {
            return arrayOfNulls(size)
        }
    }
}
