/*
 * Describes a text profile field: its title, whether it is required, its error message, where it
 * is stored, its current value, helper text, input type and an optional regex. It reads and writes
 * the value in the profile held by a ProfileStoreMapper, first converting the form store with
 * toProfileStore. Validation checks required-ness and then the regex. The field parcels itself and
 * nests its StorageInfo through that class's own writeToParcel and CREATOR.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import input.ValidatableInput

import android.os.Parcel
import android.os.Parcelable

import com.obnomex.component.account.domain.profile.ProfileStoreMapper
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.feature.form.domain.annotation.IntInputType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TextInputProfileField(
    public val title: String,
    public override val mandatory: Boolean,
    public override val errorMessage: String?,
    public override val storage: StorageInfo,
    public override var value: String? = null,
    public val helperText: String? = null,
    @IntInputType public val inputType: Int,
    public val regex: String?,
) : ProfileField<String>(), ValidatableInput {

    /**
     * Casts mapper.profile to ProfileImpl, so any other profile implementation throws
     * ClassCastException; null is passed as the default for a missing key.
     */
    override fun readValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String): String? =
        (mapper.profile as ProfileImpl).getValue(key, null, ProfileStoreMapper.toProfileStore(store))

    /**
     * The value is cast to String, so passing any other type throws ClassCastException.
     */
    override fun writeValue(mapper: ProfileStoreMapper, store: FormProfileStore, key: String, value: Any) =
        (mapper.profile as ProfileImpl).setValue(key, value as String, ProfileStoreMapper.toProfileStore(store))

    override val valueType: Class<*> = String::class.java

    // Compiled on first use; null when no pattern is configured.
    private val validator: Regex? by lazy {
        // Regex compiles with java.util.regex, so an invalid pattern throws PatternSyntaxException
        // the first time validation runs.
        regex?.let(::Regex)
    }

    /**
     * A null or blank value is valid only when the field is not required. Otherwise the whole text
     * must match the regex, for example "12" matches \d+ but "12a" does not. With no regex, any
     * non-blank text is valid.
     */
    override fun isValidValue(value: String?): Boolean {
        val validValue = value ?: return !mandatory
        if (validValue.isBlank()) return !mandatory
        return validator?.matches(validValue) ?: true
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, mandatory as 1 or 0, and storage inline, and
     * TextInputProfileFieldCreator must read them back in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(errorMessage)
        storage.writeToParcel(parcel, flags)
        parcel.writeString(value)
        parcel.writeString(helperText)
        parcel.writeInt(inputType)
        parcel.writeString(regex)
    }

    public class TextInputProfileFieldCreator : Parcelable.Creator<TextInputProfileField> {
        override fun createFromParcel(parcel: Parcel): TextInputProfileField = TextInputProfileField(
            title = parcel.readString()!!,
            mandatory = parcel.readInt() != 0,
            errorMessage = parcel.readString(),
            storage = StorageInfo.CREATOR.createFromParcel(parcel),
            value = parcel.readString(),
            helperText = parcel.readString(),
            inputType = parcel.readInt(),
            regex = parcel.readString())

        override fun newArray(size: Int): Array<TextInputProfileField?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TextInputProfileField> = TextInputProfileFieldCreator()
    }
}
