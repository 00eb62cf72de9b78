/*
 * Makes TextBlockField a Parcelable. writeToParcel stores title and then the style's enum name,
 * and the creator reads them back in that same order, rebuilding style with valueOf.
 */
package com.obnomex.feature.form.domain.model.item.field

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TextBlockField(
        val title: String,
        val style: TextBlockStyle
        ): Field {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(style.name)
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextBlockField> = TextBlockFieldCreator()
    }

    class TextBlockFieldCreator: Parcelable.Creator<TextBlockField> {
        override fun createFromParcel(parcel: Parcel): TextBlockField {
            return TextBlockField(parcel.readString()!!, TextBlockStyle.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<TextBlockField?> {
            return arrayOfNulls(size)
        }

    }
}
