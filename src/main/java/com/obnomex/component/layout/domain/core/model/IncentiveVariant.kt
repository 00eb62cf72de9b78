/*
 * Lets the two incentive display variants travel in Android parcels by name: writeToParcel stores
 * the name and CREATOR restores it through valueOf, so the order of constants does not matter but
 * their names must stay stable.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How an incentive is shown. Written to a parcel as its name.
 */
enum class IncentiveVariant : Parcelable {
    Primary,
    Secondary;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IncentiveVariant> = object : Parcelable.Creator<IncentiveVariant> {
            // A missing string throws at the !! and a name that is not Primary or Secondary throws
            // from valueOf.
            override fun createFromParcel(parcel: Parcel): IncentiveVariant = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<IncentiveVariant?> = arrayOfNulls(size)
        }
    }
}
