/*
 * Wraps LayoutData and parcels it by delegating to LayoutData's own writer and CREATOR, so the
 * destination adds no data of its own.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data class DevicesGateDestination(val layoutData: LayoutData) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing in place adds no class header, so the reader must call LayoutData.CREATOR
        // directly instead of readParcelable.
        layoutData.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DevicesGateDestination> = object : Parcelable.Creator<DevicesGateDestination> {
            override fun createFromParcel(parcel: Parcel): DevicesGateDestination = DevicesGateDestination(layoutData = LayoutData.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<DevicesGateDestination?> = arrayOfNulls(size)
        }
    }
}
