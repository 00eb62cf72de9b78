/*
 * Holds a newsletter checkbox form field: title, mandatory flag, error message, current value,
 * default, invert flag and a list of paths. It validates a chosen value against mandatory and
 * invert. It can be written to an Android Parcel and rebuilt from one, and writeToParcel and
 * CheckBoxFieldCreator share one field order. equals, hashCode and toString cover all seven
 * constructor properties.
 */
package com.obnomex.feature.form.domain.model.item.field

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import formfield.BooleanFormField

@JsonClass(generateAdapter = true)
class NewsletterCheckBoxField(
    override val title: String,
    override val mandatory: Boolean,
    override val errorMessage: String?,
    override var value: Boolean? = null,
    override val defaultValue: Boolean,
    override val invert: Boolean = false,
    override val paths: List<String>,
) : NewsletterValueField(), BooleanFormField {
    /**
     * These getters expose invert as isInverted and defaultValue as isCheckedByDefault.
     */
    val isMandatory: Boolean
        get() = mandatory
    val isInverted: Boolean
        get() = invert
    override val isCheckedByDefault: Boolean
        get() = defaultValue

    override val valueType: Class<*> = Boolean::class.javaPrimitiveType!!
    /**
     * A non-mandatory field accepts any value. A mandatory one needs a non-null value that differs
     * from invert: with invert false only true passes, with invert true only false passes, and
     * null never passes.
     */
    override fun isValidValue(value: Boolean?): Boolean =
        !mandatory || value.let { bool -> bool != null && bool != invert }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * value is a var and takes part in equals and hashCode, so setting it changes both results.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsletterCheckBoxField) return false
        if (title != other.title) return false
        if (mandatory != other.mandatory) return false
        if (errorMessage != other.errorMessage) return false
        if (value != other.value) return false
        if (defaultValue != other.defaultValue) return false
        if (invert != other.invert) return false
        if (paths != other.paths) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + mandatory.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + invert.hashCode()
        result = 31 * result + paths.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsletterCheckBoxField(title=$title, mandatory=$mandatory, errorMessage=$errorMessage, value=$value, defaultValue=$defaultValue, invert=$invert, paths=$paths)"
    }

    /**
     * Parcel fields have no names, so this write order must match the read order in
     * CheckBoxFieldCreator exactly. The nullable value is written as a presence int followed by
     * the value: null gives 0, false gives 1 then 0, and true gives 1 then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(errorMessage)
        if (value == null) parcel.writeInt(0);
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (value!!) 1 else 0)
        }
        parcel.writeInt(if (defaultValue) 1 else 0)
        parcel.writeInt(if (invert) 1 else 0)
        parcel.writeStringList(paths)
    }

    class CheckBoxFieldCreator : Parcelable.Creator<NewsletterCheckBoxField> {
        override fun createFromParcel(parcel: Parcel): NewsletterCheckBoxField {
            val title = parcel.readString()
            val mandatory = parcel.readInt() != 0
            val errorMessage = parcel.readString()
            val exists = parcel.readInt() != 0
            val value: Boolean? = if (exists) parcel.readInt() != 0 else null
            val defaultValue = parcel.readInt() != 0
            val invertInt = parcel.readInt()
            val invert = invertInt != 0
            val paths = parcel.createStringArrayList()
            // If the parcel yields a null title or null paths, the !! throws NullPointerException.
            return NewsletterCheckBoxField(title!!, mandatory, errorMessage, value, defaultValue, invert, paths!!)
        }

        override fun newArray(size: Int): Array<NewsletterCheckBoxField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsletterCheckBoxField> = CheckBoxFieldCreator()
    }
}
