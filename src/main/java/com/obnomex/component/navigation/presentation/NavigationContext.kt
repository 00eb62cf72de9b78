/*
 * Parcelable pair of a section name and a profile id, written and read as two strings in that
 * order.
 */
package com.obnomex.component.navigation.presentation

import android.os.Parcel
import android.os.Parcelable

data class NavigationContext(
    val section: String,
    val profileUid: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavigationContext> {
            override fun createFromParcel(parcel: Parcel) = NavigationContext(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NavigationContext?> = arrayOfNulls(size)
        }

        /**
         * Shared constant for the "main" section; as a data class it compares equal to any context
         * built from the same two values.
         */
        @JvmField
        val MAIN = NavigationContext("main", "")
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(section)
        dest.writeString(profileUid)
    }
}
