/*
 * Parcelable pair of date and title strings, used as the start and end of an EPG entry. Both
 * values are written and read as strings in the same order, date then title.
 */
package com.obnomex.component.layout.domain.core.model.epg

import android.os.Parcel
import android.os.Parcelable

data class DateTitle(
    val date: String,
    val title: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DateTitle> {
        override fun createFromParcel(parcel: Parcel): DateTitle = DateTitle(parcel)
        override fun newArray(size: Int): Array<DateTitle?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        date = parcel.readString()!!,
        title = parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(date)
        writeString(title)
    }

    override fun describeContents() = 0
}
