/*
 * Writes a block's id and title as strings, and its image, content and analytics each behind a 0/1
 * presence flag, then reads them back in the same order. The constructor call uses positional
 * arguments, so their order alone ties each read to its property.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class ConcurrentBlock(val id: String, val title: String, val image: Image?, val content: ConcurrentBlockContent?, val analytics: Bag?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id and title are non-null here, and createFromParcel asserts both with !!, so a null at
        // either position makes reading throw NullPointerException.
        dest.writeString(id)
        dest.writeString(title)
        run {
            dest.writeInt(if (image == null) 0 else 1)
            if (image != null) {
                image.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (content == null) 0 else 1)
            if (content != null) {
                content.writeToParcel(dest, flags)
            }
        }
        run {
            dest.writeInt(if (analytics == null) 0 else 1)
            if (analytics != null) {
                analytics.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConcurrentBlock> = object : Parcelable.Creator<ConcurrentBlock> {
            override fun newArray(size: Int): Array<ConcurrentBlock?> {
                return arrayOfNulls(size)
            }

            // Each flag is read before its object, so a 0 moves straight on to the next field
            // without consuming any object data.
            override fun createFromParcel(source: Parcel): ConcurrentBlock {
                return ConcurrentBlock(
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ConcurrentBlockContent.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Bag.CREATOR.createFromParcel(source))
            }
        }
    }
}
