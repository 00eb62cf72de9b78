/*
 * Holds a showtime offer's content: a required title, two optional images, up to two actions and
 * three optional texts. Moshi reads it from JSON, and it travels as a Parcelable. writeToParcel
 * and createFromParcel must visit the fields in the same order, with the same 0/1 presence flag
 * before each nullable nested object.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowtimeModel(
    val image: OfferImage?,
    val logo: OfferImage?,
    val title: String,
    val action: ShowtimeAction?,
    val secondaryAction: ShowtimeAction?,
    val description: String?,
    val details: String?,
    val extraDetails: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested object gets a flag: 0 for null, or 1 followed by the object's own fields,
        // since its writeToParcel cannot encode null. Plain strings need no flag because
        // writeString handles null itself.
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
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (secondaryAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(details)
        parcel.writeString(extraDetails)
    }

    companion object CREATOR : Parcelable.Creator<ShowtimeModel> {
        override fun createFromParcel(parcel: Parcel): ShowtimeModel {
            // Each readInt consumes the flag written for the next nested field, so the argument
            // order here is the read order. For a null image and a present logo, the parcel holds
            // 0, then 1, then the logo's fields.
            return ShowtimeModel(
                image = if (parcel.readInt() == 0) null else OfferImage.CREATOR.createFromParcel(parcel),
                logo = if (parcel.readInt() == 0) null else OfferImage.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
                action = if (parcel.readInt() == 0) null else ShowtimeAction.CREATOR.createFromParcel(parcel),
                secondaryAction = if (parcel.readInt() == 0) null else ShowtimeAction.CREATOR.createFromParcel(parcel),
                description = parcel.readString(),
                details = parcel.readString(),
                extraDetails = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ShowtimeModel?> {
            return arrayOfNulls(size)
        }
    }
}
