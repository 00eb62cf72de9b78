/*
 * Pairs a layout cache handle with a forged flag so both can travel inside destination parcels.
 * LayoutDestination and LayoutOverlayDestination call its writeToParcel and CREATOR directly to
 * embed it inline.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle

data class LayoutData(
    val layoutCacheHandle: LayoutCacheHandle,
    val forged: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LayoutData> {

            override fun newArray(size: Int): Array<LayoutData?> =
                arrayOfNulls(size)

            override fun createFromParcel(inputParcel: Parcel): LayoutData =
                LayoutData(
                    layoutCacheHandle = inputParcel.readParcelable(LayoutData::class.java.classLoader),
                    forged = inputParcel.readInt() != 0
                )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(layoutCacheHandle, flags)
        // The flag is stored as 1 or 0, and on reading any non-zero int becomes true.
        dest.writeInt(if (forged) 1 else 0)
    }
}
