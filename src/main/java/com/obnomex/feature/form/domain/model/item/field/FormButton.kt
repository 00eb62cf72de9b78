/*
 * Describes a form button with text, a style, an action and a focus flag, plus a click callback
 * that lives only in memory. It is read from JSON through its Moshi adapter and passed through a
 * Parcel in constructor order.
 */
package com.obnomex.feature.form.domain.model.item.field

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormButton(
    val title: String,
    val description: String?,
    val style: FormButtonStyle,
    val action: FormAction,
    val isFocused: Boolean
) : Field, Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy, toString and
     * the Parcel; a button rebuilt from a Parcel has it null.
     */
    @Transient
    var clickListener: (() -> Unit)? = null

    override fun toString(): String {
        return "FormButton(" +
                "title=$title, " +
                "description=$description, " +
                "style=$style, " +
                "action=$action, " +
                "isFocused=$isFocused)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // The style is written without a class name, so the creator must read it with the
        // FormButtonStyle creator directly at this same position.
        style.writeToParcel(dest, flags)
        dest.writeParcelable(action, flags)
        dest.writeInt(if (isFocused) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormButton> = FormButtonCreator()
    }

    class FormButtonCreator : Parcelable.Creator<FormButton> {

        override fun createFromParcel(parcel: Parcel): FormButton {
            return FormButton(
                title = parcel.readString()!!,
                description = parcel.readString(),
                style = parcelableCreator<FormButtonStyle>().createFromParcel(parcel),
                action = parcel.readParcelable(FormButton::class.java.classLoader)!!,
                isFocused = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FormButton?> {
            return arrayOfNulls(size)
        }
    }
}
