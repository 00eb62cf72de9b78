/*
 * Models a consent toggle form field that Moshi reads and writes through its generated adapter and
 * that is passed between Android components as a Parcelable. Its subtitle comes from description,
 * which picks the given or refused consent text from the current value (or defaultValue when
 * unset) combined with invert. writeToParcel and createFromParcel must keep the same field order.
 */
package com.obnomex.feature.form.domain.model.item.field.consent

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ToggleFormItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxviZoToggleField(
    override val title: String,
    override val mandatory: Boolean,
    override val errorMessage: String?,
    override val defaultValue: Boolean,
    override val invert: Boolean = false,
    override val consentType : FormConsentType,
    override var value: Boolean? = null,
    @Json(name = "givenConsentDescription") val givenConsentDescription: String?,
    @Json(name = "refusedConsentDescription") val refusedConsentDescription: String?,
) : IxviZoField(), ToggleFormItem {
    // The refused description is used when the consent, after applying the inversion, is not given
    val description: String?
        get() {
            // Null means no choice has been made yet, so the default stands in.
            val isConsented = value ?: defaultValue
            // Value false with invert false gives a false xor, so the refused text is returned, or
            // the given text if refused is null; value true with invert false returns the given
            // text.
            return takeUnless { isConsented xor invert }
                ?.refusedConsentDescription
                ?: givenConsentDescription
        }

    override val isCheckedByDefault: Boolean
        get() = defaultValue

    override fun getSubtitle(): String = description.orEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(errorMessage)
        parcel.writeInt(if (defaultValue) 1 else 0)
        parcel.writeInt(if (invert) 1 else 0)
        parcel.writeString(consentType.name)
        // The local copy lets the null check smart-cast the mutable property; null is written as a
        // single 0, and true as 1 then 1.
        val value = value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
        parcel.writeString(givenConsentDescription)
        parcel.writeString(refusedConsentDescription)
    }

    companion object CREATOR : Parcelable.Creator<IxviZoToggleField> {
        override fun createFromParcel(parcel: Parcel): IxviZoToggleField {
            // Fields are read in the exact write order; a null title or a name unknown to
            // FormConsentType makes this throw.
            return IxviZoToggleField(
                title = parcel.readString()!!,
                mandatory = parcel.readInt() != 0,
                errorMessage = parcel.readString(),
                defaultValue = parcel.readInt() != 0,
                invert = parcel.readInt() != 0,
                consentType = FormConsentType.valueOf(parcel.readString()!!),
                value = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                givenConsentDescription = parcel.readString(),
                refusedConsentDescription = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<IxviZoToggleField?> {
            return arrayOfNulls(size)
        }
    }
}
