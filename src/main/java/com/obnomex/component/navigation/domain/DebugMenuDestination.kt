/*
 * Defines the debug menu as a single shared instance that parcels to one int and always restores
 * to that same instance.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

object DebugMenuDestination : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stateless singleton: only a marker value is written
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DebugMenuDestination> = object : Parcelable.Creator<DebugMenuDestination> {
        override fun createFromParcel(parcel: Parcel): DebugMenuDestination {
            // Consumes the marker so the parcel position matches what writeToParcel wrote; its
            // value is not checked.
            parcel.readInt()
            return DebugMenuDestination
        }

        override fun newArray(size: Int): Array<DebugMenuDestination?> = arrayOfNulls(size)
    }
}
