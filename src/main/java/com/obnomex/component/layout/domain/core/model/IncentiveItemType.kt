/*
 * Lets the two incentive line kinds go into Android parcels: writeToParcel stores the constant's
 * name and CREATOR maps it back with valueOf, so reordering constants is harmless but renaming one
 * breaks reading.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of an incentive line. Written to a parcel as its name.
 */
enum class IncentiveItemType : Parcelable {
    Stamp,
    Text;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IncentiveItemType> = object : Parcelable.Creator<IncentiveItemType> {
            // A null string fails at the !! and a name with no matching constant makes valueOf
            // throw.
            override fun createFromParcel(parcel: Parcel): IncentiveItemType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<IncentiveItemType?> = arrayOfNulls(size)
        }
    }
}
