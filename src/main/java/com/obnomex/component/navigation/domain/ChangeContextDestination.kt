/*
 * Carries an optional target for a context change and parcels it as a single value, which CREATOR
 * reads back from the same slot.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

data class ChangeContextDestination(val target: Target? = null) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChangeContextDestination> = object : Parcelable.Creator<ChangeContextDestination> {
            // There is no non-null assertion here, so a null target written by writeParcelable
            // reads back as null, matching the default.
            override fun createFromParcel(parcel: Parcel): ChangeContextDestination = ChangeContextDestination(target = parcel.readParcelable<Target>(ChangeContextDestination::class.java.classLoader))
            override fun newArray(size: Int): Array<ChangeContextDestination?> = arrayOfNulls(size)
        }
    }
}
