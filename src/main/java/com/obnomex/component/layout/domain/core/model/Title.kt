/*
 * Holds a long and a short form of a title and parcels them as two strings, long first.
 * createFromParcel reads them in the same order and requires both to be non-null.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class Title(
    val long: String,
    val short: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                return Title(parcel.readString()!!, parcel.readString()!!)
            }
            override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(long)
        parcel.writeString(short)
    }
}
