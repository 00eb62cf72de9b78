/*
 * Holds an offer page's content: an optional showtime, a list of side pictures and an optional
 * panorama, decoded from JSON by its generated Moshi adapter and passed between components as a
 * Parcelable. In the parcel, each nullable model is a presence flag followed by its body, and the
 * list between them is prefixed by its count. createFromParcel must read these in exactly the
 * order writeToParcel writes them.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferPageContent(
    @Json(name = "showtime") val showtime: ShowtimeModel?,
    @Json(name = "sidePictures") val sidePictures: List<SidePictureModel>,
    @Json(name = "panorama") val panorama: PanoramaModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 means null and 1 means a body follows; the reader treats any non-zero flag as present.
        if (showtime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            showtime.writeToParcel(dest, flags)
        }
        // Example: two side pictures write 2 and then two bodies back to back, with no flag per
        // item.
        dest.writeInt(sidePictures.size)
        for (item in sidePictures) {
            item.writeToParcel(dest, flags)
        }
        if (panorama == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            panorama.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferPageContent> = object : Parcelable.Creator<OfferPageContent> {
            override fun createFromParcel(parcel: Parcel): OfferPageContent {
                val showTime = if (parcel.readInt() == 0) {
                    null
                } else {
                    ShowtimeModel.CREATOR.createFromParcel(parcel)
                }
                val size = parcel.readInt()
                val sidePictures = ArrayList<SidePictureModel>(size)
                for (i in 0 until size) {
                    sidePictures.add(SidePictureModel.CREATOR.createFromParcel(parcel))
                }
                val panorama = if (parcel.readInt() == 0) {
                    null
                } else {
                    PanoramaModel.CREATOR.createFromParcel(parcel)
                }
                return OfferPageContent(showTime, sidePictures, panorama)
            }

            override fun newArray(size: Int): Array<OfferPageContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
