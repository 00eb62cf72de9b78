/*
 * Holds one required target under the name originalTarget and parcels it as a single value;
 * CREATOR rebuilds the destination from that value.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

data class CheckParentalCodeDestination(val originalTarget: Target) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(originalTarget, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CheckParentalCodeDestination> = object : Parcelable.Creator<CheckParentalCodeDestination> {
            // Throws when the stored value is null, because originalTarget cannot be null; the
            // class loader of this class resolves the target's concrete type.
            override fun createFromParcel(parcel: Parcel): CheckParentalCodeDestination = CheckParentalCodeDestination(originalTarget = parcel.readParcelable<Target>(CheckParentalCodeDestination::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<CheckParentalCodeDestination?> = arrayOfNulls(size)
        }
    }
}
