/*
 * Makes IxviZoCheckboxField a Parcelable by writing its six constructor properties in declaration
 * order, which CREATOR reads back in exactly that order. Booleans travel as ints, 1 for true and 0
 * for false, and any non-zero int reads back as true. consentType travels as its enum name and is
 * rebuilt with valueOf.
 */
package com.obnomex.feature.form.domain.model.item.field.consent

import android.os.Parcel
import android.os.Parcelable
import formfield.BooleanFormField
import com.squareup.moshi.JsonClass

/**
 * [IxviZoField] represented by a checkbox.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * invert defaults to false. The value from IxviZoField is not parcelled, so it is null
 * after unparcelling.
 */
public data class IxviZoCheckboxField(
    override val title: String,
    override val mandatory: Boolean,
    override val errorMessage: String?,
    override val defaultValue: Boolean,
    override val invert: Boolean = false,
    override val consentType: FormConsentType
) : IxviZoField(), BooleanFormField {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeInt(if (this.mandatory) 1 else 0)
        // errorMessage may be null, and writeString and readString carry the null through. The
        // reads of title and consentType, by contrast, are forced non-null.
        dest.writeString(this.errorMessage)
        dest.writeInt(if (this.defaultValue) 1 else 0)
        dest.writeInt(if (this.invert) 1 else 0)
        dest.writeString(this.consentType.name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<IxviZoCheckboxField> = object : Parcelable.Creator<IxviZoCheckboxField> {
            public override fun createFromParcel(dest: Parcel): IxviZoCheckboxField {
                return IxviZoCheckboxField(
                    title = dest.readString()!!,
                    mandatory = dest.readInt() != 0,
                    errorMessage = dest.readString(),
                    defaultValue = dest.readInt() != 0,
                    invert = dest.readInt() != 0,
                    consentType = FormConsentType.valueOf(dest.readString()!!)
                )
            }

            public override fun newArray(size: Int): Array<IxviZoCheckboxField?> =
                    arrayOfNulls<IxviZoCheckboxField>(size)
        }
    }
}
