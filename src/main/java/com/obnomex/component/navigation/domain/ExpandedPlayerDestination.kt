/*
 * Represents the expanded player as a stateless data object that parcels to one int, and CREATOR
 * always returns the same instance.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data object ExpandedPlayerDestination : Destination() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stateless singleton: only a marker value is written
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExpandedPlayerDestination> = object : Parcelable.Creator<ExpandedPlayerDestination> {
        override fun createFromParcel(parcel: Parcel): ExpandedPlayerDestination {
            // Reads the marker only to move the parcel past it; any int value is accepted.
            parcel.readInt()
            return ExpandedPlayerDestination
        }

        override fun newArray(size: Int): Array<ExpandedPlayerDestination?> = arrayOfNulls(size)
    }
}
