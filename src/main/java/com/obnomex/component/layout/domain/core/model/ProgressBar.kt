/*
 * Holds a progress value with text labels for its two ends and parcels them as one int followed by
 * two strings. createFromParcel reads them in that same order and treats both labels as non-null.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class ProgressBar(
    val progressValue: Int,
    val startTitle: String,
    val endTitle: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgressBar> {
            override fun createFromParcel(parcel: Parcel): ProgressBar {
                return ProgressBar(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<ProgressBar?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the constructor arguments in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(progressValue)
        parcel.writeString(startTitle)
        parcel.writeString(endTitle)
    }
}
