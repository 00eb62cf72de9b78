/*
 * Describes a block's visual theme: an optional background color, background image, color scheme
 * and foreground image. Each of the four fields is written as an int presence flag, 1 or 0,
 * followed by the value only when present. The creator checks each flag in the same order before
 * reading its value.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.data.core.model.ColorScheme

data class BlockTheme(
    val backgroundColor: Int?,
    val backgroundImage: Image?,
    val colorScheme: ColorScheme?,
    val foregroundImage: Image?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (backgroundColor != null) {
            writeInt(1)
            // The color is stored as an int right after its flag. For example, a theme with only a
            // color writes 1, color, 0, 0, 0.
            writeInt(backgroundColor)
        } else {
            writeInt(0)
        }
        if (backgroundImage != null) {
            writeInt(1)
            backgroundImage.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        if (colorScheme != null) {
            writeInt(1)
            // The enum is stored by name and rebuilt with ColorScheme.valueOf, which throws
            // IllegalArgumentException for a name that is not a ColorScheme constant.
            writeString(colorScheme.name)
        } else {
            writeInt(0)
        }
        if (foregroundImage != null) {
            writeInt(1)
            foregroundImage.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    private object BlockThemeCreator : Parcelable.Creator<BlockTheme> {
        /**
         * Each flag is read immediately before its value, so the argument order here must mirror
         * writeToParcel. A mismatch shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): BlockTheme = BlockTheme(
            backgroundColor = if (parcel.readInt() == 0) null else parcel.readInt(),
            backgroundImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            colorScheme = if (parcel.readInt() == 0) null else ColorScheme.valueOf(parcel.readString()!!),
            foregroundImage = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<BlockTheme?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockTheme> = BlockThemeCreator
    }
}
