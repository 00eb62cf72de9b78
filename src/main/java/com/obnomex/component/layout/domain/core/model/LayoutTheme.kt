/*
 * Carries a layout's optional background color and color scheme across a Parcel, each written as a
 * presence flag followed by the value when present.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.ColorScheme

data class LayoutTheme(
    val backgroundColor: Int?,
    val colorScheme: ColorScheme?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // With a color set and no scheme, the parcel holds 1, the color int, then 0. With both
            // null it holds 0, 0.
            if (backgroundColor == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(backgroundColor)
            }
            if (colorScheme == null) writeInt(0)
            else {
                writeInt(1)
                // The scheme is sent by enum name and comes back through ColorScheme.valueOf,
                // which throws on a name with no matching constant.
                writeString(colorScheme.name)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutTheme> {
            override fun createFromParcel(source: Parcel): LayoutTheme {
                with(source) {
                    return LayoutTheme(
                        backgroundColor = takeIf { readInt() != 0 }?.readInt(),
                        colorScheme = takeIf { readInt() != 0 }?.let { ColorScheme.valueOf(readString()!!) },
                    )
                }
            }

            override fun newArray(size: Int): Array<LayoutTheme?> {
                return arrayOfNulls(size)
            }
        }
    }
}
