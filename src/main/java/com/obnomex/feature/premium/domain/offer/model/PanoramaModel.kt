/*
 * Holds an optional image and logo and writes them into an Android Parcel, and CREATOR reads them
 * back. Each value is preceded by an int flag, 0 for null and 1 for present. createFromParcel must
 * read the flags and values in exactly the order writeToParcel writes them: image first, then
 * logo.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PanoramaModel(
    val image: OfferImage?,
    val logo: OfferImage?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (image == null) dest.writeInt(0) else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (logo == null) dest.writeInt(0) else {
            dest.writeInt(1)
            logo.writeToParcel(dest, flags)
        }
    }

    class PanoramaModelCreator : Parcelable.Creator<PanoramaModel> {
        override fun createFromParcel(parcel: Parcel): PanoramaModel {
            return PanoramaModel(image = if (parcel.readInt() == 0) null
            else OfferImage.CREATOR.createFromParcel(parcel), logo = if (parcel.readInt() == 0) null
            else OfferImage.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PanoramaModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanoramaModel> = PanoramaModelCreator()
    }
}
