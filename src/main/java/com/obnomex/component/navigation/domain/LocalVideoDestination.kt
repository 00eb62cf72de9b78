/*
 * Describes playback of one local video, identified only by its contentId. The id is the single
 * string written to the parcel and read back, so the rebuilt object equals the original.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data class LocalVideoDestination(val contentId: String) : PlayerDestination() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
    }

    class ParcelCreator : Parcelable.Creator<LocalVideoDestination> {
        override fun createFromParcel(parcel: Parcel): LocalVideoDestination {
            // The !! assumes a non-null string at the current parcel position; reading a parcel
            // not written by writeToParcel above can throw here.
            return LocalVideoDestination(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocalVideoDestination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalVideoDestination> = ParcelCreator()
    }
}
