/*
 * Toggle form item holding only a title and an optional subtitle; its boolean value is never
 * serialized and always counts as valid.
 */
package com.obnomex.feature.form.domain.model.item.field

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationToggleField(
    override val title: String,
    val extraTitle: String?
) : ValueField<Boolean>, ToggleFormItem {

    /**
     * Uses the primitive boolean class, so valueType is boolean rather than java.lang.Boolean.
     */
    override val valueType: Class<Boolean> = Boolean::class.javaPrimitiveType!!

    override val errorMessage: String? = null
    override val mandatory = false
    override val isCheckedByDefault = false
    override val isValid: Boolean
        get() = isValidValue(value)

    /**
     * Transient and outside the constructor, so neither JSON nor the parcel carries it; a restored
     * instance starts with null.
     */
    @Transient
    override var value: Boolean? = null

    override fun getSubtitle() = extraTitle.orEmpty()

    override fun isValidValue(value: Boolean?): Boolean = true

    override fun describeContents(): Int = 0

    /**
     * Writes title, then extraTitle; createFromParcel reads them in the same order, so the two
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(extraTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationToggleField> = object : Parcelable.Creator<NotificationToggleField> {
            override fun createFromParcel(parcel: Parcel) = NotificationToggleField(
                title = parcel.readString()!!,
                extraTitle = parcel.readString()
            )

            override fun newArray(size: Int): Array<NotificationToggleField?> = arrayOfNulls(size)
        }
    }
}
