/*
 * A navigation destination that can hold a target to return to, written to the parcel as one
 * nullable Parcelable.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target

data class LandingDestination(
    val callbackTarget: Target?
) : Destination() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LandingDestination> {

            override fun createFromParcel(inputParcel: Parcel): LandingDestination =
                LandingDestination(
                    callbackTarget = inputParcel.readParcelable<Target>(LandingDestination::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<LandingDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable accepts null, and readParcelable then yields null, so a missing
        // callbackTarget round-trips without a separate presence flag.
        dest.writeParcelable(callbackTarget, flags)
    }
}
