/*
 * A singleton external destination whose parcel form is a single int marker and no other data.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data object InternalStorageSettingsDestination : ExternalDestination() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<InternalStorageSettingsDestination> {
        override fun newArray(size: Int): Array<InternalStorageSettingsDestination?> = arrayOfNulls(size)

        override fun createFromParcel(inputParcel: Parcel): InternalStorageSettingsDestination {
            // Consumes the marker that writeToParcel wrote so the parcel position stays aligned;
            // the value is ignored and the single instance is returned.
            inputParcel.readInt()
            return InternalStorageSettingsDestination
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
