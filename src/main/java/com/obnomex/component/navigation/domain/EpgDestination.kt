/*
 * Holds an optional title, a required section code and layout data, and parcels them as two
 * strings followed by the LayoutData fields written in place.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data class EpgDestination(
    val title: String?,
    val sectionCode: String,
    val layoutData: LayoutData
) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(sectionCode)
        // LayoutData comes last and has no type header, so createFromParcel reads both strings
        // first and then hands the rest of the parcel to LayoutData.CREATOR.
        layoutData.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EpgDestination> = object : Parcelable.Creator<EpgDestination> {
            override fun createFromParcel(parcel: Parcel): EpgDestination {
                return EpgDestination(
                    title = parcel.readString(),
                    sectionCode = parcel.readString()!!,
                    layoutData = LayoutData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<EpgDestination?> = arrayOfNulls(size)
        }
    }
}
