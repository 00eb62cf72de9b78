/*
 * Holds the one destination an offers form can lead to, Login, as a Parcelable singleton. It
 * writes one placeholder int and always restores to the same instance.
 */
package com.obnomex.feature.form.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class OffersFormDestination : FormDestination {

    object Login : OffersFormDestination() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Login> {
            override fun createFromParcel(parcel: Parcel): Login {
                parcel.readInt()
                return OffersFormDestination
                    .Login
            }

            override fun newArray(size: Int) = arrayOfNulls<Login>(size)
        }
    }
}
