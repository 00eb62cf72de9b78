/*
 * Models a refresh request for a form as a Parcelable action whose only data,
 * initialDisabledDelayInMs, is written and read back as a single long.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class RefreshAction : Parcelable, FormAction {
    data class Refresh(val initialDisabledDelayInMs: Long) : RefreshAction() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(initialDisabledDelayInMs)
        }

        companion object CREATOR : Parcelable.Creator<Refresh> {
            /**
             * Reads exactly the one long that writeToParcel wrote, so the delay value survives the
             * round trip unchanged.
             */
            override fun createFromParcel(parcel: Parcel) = Refresh(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<Refresh>(size)
        }
    }
}
