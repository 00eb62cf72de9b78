/*
 * A single parcelable Destination with no data, restored from a parcel as the same object.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data object AccountCompletionDestination : Destination() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AccountCompletionDestination> {
        override fun createFromParcel(parcel: Parcel): AccountCompletionDestination {
            // Reads and discards the one int that writeToParcel writes, keeping the parcel
            // position in step with the written form.
            parcel.readInt()
            return AccountCompletionDestination
        }

        override fun newArray(size: Int): Array<AccountCompletionDestination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
