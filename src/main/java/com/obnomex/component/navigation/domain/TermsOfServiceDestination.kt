package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * The terms of service screen, for a user who has not accepted them yet (the pairing result's
 * TermsError.TermsNotAccepted).
 */
data object TermsOfServiceDestination : Destination() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TermsOfServiceDestination> {
        override fun createFromParcel(parcel: Parcel): TermsOfServiceDestination {
            // Reads back the int that writeToParcel writes.
            parcel.readInt()
            return TermsOfServiceDestination
        }

        override fun newArray(size: Int): Array<TermsOfServiceDestination?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
