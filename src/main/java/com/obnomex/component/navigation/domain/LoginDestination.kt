/*
 * Describes the login screen, optionally carrying the Target to open once login is done. The
 * target is parcelled as a nested Parcelable and may be null.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

data class LoginDestination(val callbackTarget: Target?) : Destination() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null callbackTarget is written as a null marker, so readParcelable returns null and
        // the optional callback survives the round trip.
        dest.writeParcelable(callbackTarget, flags)
    }

    class ParcelCreator : Parcelable.Creator<LoginDestination> {
        override fun createFromParcel(parcel: Parcel): LoginDestination {
            return LoginDestination(
                parcel.readParcelable<Target>(LoginDestination::class.java.getClassLoader())
            )
        }

        override fun newArray(size: Int): Array<LoginDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDestination> = ParcelCreator()
    }
}
