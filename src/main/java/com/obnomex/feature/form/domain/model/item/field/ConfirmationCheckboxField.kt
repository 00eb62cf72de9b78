/*
 * A boolean form field that is always mandatory and whose validity follows its current value, or
 * defaultValue while no value is set. It is read from JSON through its Moshi adapter and written
 * to a Parcel as title, errorMessage, the null-marked value, then defaultValue.
 */
package com.obnomex.feature.form.domain.model.item.field

import android.os.Parcel
import android.os.Parcelable
import formfield.BooleanFormField
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConfirmationCheckboxField(
    override val title: String,
    override val errorMessage: String?,
    override var value: Boolean? = null,
    override val defaultValue: Boolean
) : ValueField<Boolean>, BooleanFormField, Parcelable {

    /**
     * Fixed at true and not a constructor parameter, so mandatory is true for every instance,
     * including ones read from a Parcel or JSON.
     */
    private val required = true

    override val valueType: Class<Boolean>
        get() = Boolean::class.java

    override val mandatory: Boolean
        get() = required

    /**
     * A true value passes and false fails; with null the result is defaultValue, so a field whose
     * defaultValue is true is valid while untouched.
     */
    override fun isValidValue(value: Boolean?): Boolean {
        return value ?: defaultValue
    }

    override val isValid
        get() = isValidValue(value)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(errorMessage)
        // A leading 0 marks a null value, otherwise 1 is followed by the value itself.
        val currentValue = value
        if (currentValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (currentValue) 1 else 0)
        }
        dest.writeInt(if (defaultValue) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationCheckboxField> = ConfirmationCheckboxFieldCreator()
    }

    class ConfirmationCheckboxFieldCreator : Parcelable.Creator<ConfirmationCheckboxField> {

        override fun createFromParcel(parcel: Parcel): ConfirmationCheckboxField {
            // Arguments are evaluated in the order written, so the reads follow the write order;
            // for value the marker int is read first and the second int only when the marker is
            // not 0.
            return ConfirmationCheckboxField(
                title = parcel.readString()!!,
                errorMessage = parcel.readString(),
                value = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                defaultValue = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfirmationCheckboxField?> {
            return arrayOfNulls(size)
        }
    }
}
