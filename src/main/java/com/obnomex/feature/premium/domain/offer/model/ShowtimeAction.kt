/*
 * Holds one labelled action that Moshi can read from JSON and that travels as a Parcelable whose
 * whole payload is its label string.
 */
package com.obnomex.feature.premium.domain.offer.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowtimeAction(
    val label: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<ShowtimeAction> {
        override fun createFromParcel(parcel: Parcel): ShowtimeAction {
            // readString returns null only if a null was written; the `!!` would then throw, but a
            // non-null label never writes one.
            return ShowtimeAction(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShowtimeAction?> {
            return arrayOfNulls(size)
        }
    }
}
