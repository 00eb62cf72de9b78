/*
 * Holds an offer image's caption and id, decoded from JSON by its generated Moshi adapter and
 * passed between Android components as a Parcelable that writes the caption and then the id.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferImage(
    @Json(name = "caption") val caption: String,
    @Json(name = "id") val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.caption)
        dest.writeString(this.id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferImage> = object : Parcelable.Creator<OfferImage> {
            override fun createFromParcel(parcel: Parcel): OfferImage {
                // Reads in the same order that writeToParcel writes, caption first and then id; a
                // null string read here throws NullPointerException.
                return OfferImage(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OfferImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
