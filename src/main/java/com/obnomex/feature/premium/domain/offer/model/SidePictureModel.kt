/*
 * Holds side-picture content in which every field is optional: two images and three texts. Moshi
 * reads it from JSON, and it travels as a Parcelable whose read order mirrors its write order.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SidePictureModel(
    val image: OfferImage?,
    val logo: OfferImage?,
    val title: String?,
    val extraTitle: String?,
    val description: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each image is preceded by a 0/1 flag so that null survives the trip; the three strings
        // follow without flags because writeString carries null itself.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (logo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logo.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(extraTitle)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<SidePictureModel> {
        /**
         * Reading must consume the two flags and any images before the strings, matching
         * writeToParcel. For a model with only a title, the parcel holds 0, 0, then the three
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): SidePictureModel {
            return SidePictureModel(
                image = if (parcel.readInt() == 0) null else OfferImage.CREATOR.createFromParcel(parcel),
                logo = if (parcel.readInt() == 0) null else OfferImage.CREATOR.createFromParcel(parcel),
                title = parcel.readString(),
                extraTitle = parcel.readString(),
                description = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SidePictureModel?> {
            return arrayOfNulls(size)
        }
    }
}
