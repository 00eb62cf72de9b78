/*
 * Holds a profile avatar as a required id plus optional name, section, type and image key, and
 * flattens it into an Android Parcel. writeToParcel and createFromParcel must handle the five
 * strings in the same order, because a Parcel stores no field names.
 */
package com.obnomex.feature.profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Avatar(
    val id: String,
    val name: String?,
    val section: String?,
    val type: String?,
    val imageExternalKey: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(section)
        parcel.writeString(type)
        parcel.writeString(imageExternalKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Avatar> {
        /**
         * id is forced non-null with !!, so a null in that slot throws instead of building an
         * Avatar.
         */
        override fun createFromParcel(parcel: Parcel): Avatar =
            Avatar(
                id = parcel.readString()!!,
                name = parcel.readString(),
                section = parcel.readString(),
                type = parcel.readString(),
                imageExternalKey = parcel.readString()
            )

        override fun newArray(size: Int): Array<Avatar?> =
            arrayOfNulls(size)
    }
}
