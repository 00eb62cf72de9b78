/*
 * Describes one watch-next entry with its program, optional video, image, texts, target and
 * optional season and episode numbers, and sends it through a Parcel. writeToParcel and
 * createFromParcel use the same field order. Optional strings rely on writeString's own null
 * handling, while the two optional numbers each get a 0/1 flag before the value.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class TvWatchNext(
    val videoId: String?,
    val programId: String,
    val image: Image,
    val title: String,
    val secondaryTitle: String?,
    val description: String,
    val target: Target,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvWatchNext> {
            override fun createFromParcel(parcel: Parcel): TvWatchNext {
                // Image is read directly with its CREATOR and no presence flag because image is
                // non-null. Target instead goes through readParcelable, to match the
                // writeParcelable call in writeToParcel.
                return TvWatchNext(parcel.readString(), parcel.readString()!!, Image.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readParcelable(TvWatchNext::class.java.classLoader)!!, if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
            }
            override fun newArray(size: Int): Array<TvWatchNext?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(programId)
        image.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(secondaryTitle)
        parcel.writeString(description)
        parcel.writeParcelable(target, flags)
        // A seasonNumber of 2 is written as 1 then 2, and null as a single 0, which
        // createFromParcel reads as absent.
        if (seasonNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasonNumber)
        }
        if (episodeNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodeNumber)
        }
    }
}
