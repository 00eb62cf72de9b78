/*
 * Parcelable EPG channel holding a title and an image. The private Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: the title first, then the image embedded inline.
 */
package com.obnomex.component.layout.domain.core.model.epg

import android.os.Parcel
import android.os.Parcelable

import com.obnomex.component.layout.domain.core.model.Image

data class Channel(
    val title: String,
    val image: Image
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel = Channel(parcel)
        override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        image = Image.CREATOR.createFromParcel(parcel)
    )

    /**
     * Image is non-null, so it is written without any presence flag, unlike the optional fields of
     * EpgBoxItem.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        image.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0
}
