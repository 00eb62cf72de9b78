/*
 * A player destination identified by a content id string, which is the only value written to and
 * read from its parcel.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data class LocalAudioDestination(
    val contentId: String
) : PlayerDestination() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalAudioDestination> {

            override fun createFromParcel(inputParcel: Parcel): LocalAudioDestination =
                LocalAudioDestination(
                    contentId = inputParcel.readString(),
                )

            override fun newArray(size: Int): Array<LocalAudioDestination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this single string back, so any added field must be added to both
        // methods in the same order.
        dest.writeString(contentId)
    }
}
