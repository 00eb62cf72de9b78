/*
 * Holds a newsletter toggle form field: the same base properties as the checkbox, plus an optional
 * extra title shown as subtitle and a header flag. Validation falls back to the default when no
 * value is set. The field can be written to an Android Parcel and rebuilt from one, and
 * writeToParcel and ToggleFieldCreator share one field order. equals, hashCode and toString cover
 * all nine constructor properties.
 */
package com.obnomex.feature.form.domain.model.item.field

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsletterToggleField(
    override val title: String,
    override val mandatory: Boolean,
    override val errorMessage: String?,
    override var value: Boolean? = null,
    val extraTitle: String?,
    override val invert: Boolean = false,
    val defaultValue: Boolean,
    override val paths: List<String>,
    val isHeader: Boolean = false,
) : NewsletterValueField(), ToggleFormItem {
    /**
     * Read-only alias for mandatory.
     */
    val isMandatory: Boolean
        get() = mandatory
    /**
     * isInverted exposes invert, isCheckedByDefault exposes defaultValue, and subtitle exposes
     * extraTitle.
     */
    val isInverted: Boolean
        get() = invert
    override val isCheckedByDefault: Boolean
        get() = defaultValue
    /**
     * A null extraTitle yields an empty subtitle instead of null.
     */
    override fun getSubtitle(): String = extraTitle.orEmpty()
    override val valueType: Class<*> = Boolean::class.javaPrimitiveType!!
    /**
     * Unlike the checkbox, invert plays no part here. A mandatory toggle passes when value is
     * true, or when value is null and defaultValue is true. For example, mandatory with value null
     * and defaultValue false gives false.
     */
    override fun isValidValue(value: Boolean?): Boolean =
        !mandatory || (value ?: defaultValue)

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * value is a var that is compared here and hashed below, so changing it changes both equality
     * and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsletterToggleField) return false
        if (title != other.title) return false
        if (mandatory != other.mandatory) return false
        if (errorMessage != other.errorMessage) return false
        if (value != other.value) return false
        if (extraTitle != other.extraTitle) return false
        if (invert != other.invert) return false
        if (defaultValue != other.defaultValue) return false
        if (paths != other.paths) return false
        return isHeader == other.isHeader
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + mandatory.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (extraTitle?.hashCode() ?: 0)
        result = 31 * result + invert.hashCode()
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + paths.hashCode()
        result = 31 * result + isHeader.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsletterToggleField(title=$title, " +
                "mandatory=$mandatory," +
                " errorMessage=$errorMessage," +
                " value=$value," +
                " extraTitle=$extraTitle," +
                " invert=$invert," +
                " defaultValue=$defaultValue," +
                " paths=$paths," +
                " isHeader=$isHeader)"
    }

    /**
     * Writes the nine properties in constructor order, and ToggleFieldCreator reads them back in
     * that same order, so adding a property means changing both together. value is written as a
     * presence int followed by 0 or 1: null takes one int, and false or true take two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(errorMessage)
        if (value == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (value!!) 1 else 0)
        }
        parcel.writeString(extraTitle)
        parcel.writeInt(if (invert) 1 else 0)
        parcel.writeInt(if (defaultValue) 1 else 0)
        parcel.writeStringList(paths)
        parcel.writeInt(if (isHeader) 1 else 0)
    }

    class ToggleFieldCreator : Parcelable.Creator<NewsletterToggleField> {
        /**
         * Reads in the exact order writeToParcel wrote. If title or paths comes back null, the !!
         * below throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): NewsletterToggleField {
            val title = parcel.readString()
            val mandatory = parcel.readInt() != 0
            val errorMessage = parcel.readString()
            val exists = parcel.readInt() != 0
            val value: Boolean? = if (exists) parcel.readInt() != 0 else null
            val extraTitle = parcel.readString()
            val invertInt = parcel.readInt()
            val invert = invertInt != 0
            val defaultValue = parcel.readInt() != 0
            val paths = parcel.createStringArrayList()
            val isHeaderInt = parcel.readInt()
            val isHeader = isHeaderInt != 0
            // Arguments are passed by position in constructor order, which matches the parcel
            // order here.
            val field = NewsletterToggleField(
                title!!,
                mandatory,
                errorMessage,
                value,
                extraTitle,
                invert,
                defaultValue,
                paths!!,
                isHeader
            )
            return field
        }

        override fun newArray(size: Int): Array<NewsletterToggleField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsletterToggleField> = ToggleFieldCreator()
    }
}
