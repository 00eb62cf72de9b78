/*
 * Holds two required titles, an optional Int called tcResume and an optional Live, and moves them
 * through a Parcel with value equality. The layout is startTitle, then endTitle, then each
 * optional field as an int flag of 0 or 1 followed by the value when the flag is 1. The Live is
 * nested by calling its own writeToParcel and CREATOR.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class Progress(
    val startTitle: String,
    val endTitle: String,
    val tcResume: Int?,
    val live: Live?,
) : Parcelable {
    override fun hashCode(): Int {
        var result = startTitle.hashCode()
        result = 31 * result + endTitle.hashCode()
        result = 31 * result + (tcResume?.hashCode() ?: 0)
        result = 31 * result + (live?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Progress(startTitle=$startTitle, endTitle=$endTitle, tcResume=$tcResume, live=$live)"
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Progress) return false
        if (startTitle != other.startTitle) return false
        if (endTitle != other.endTitle) return false
        if (tcResume != other.tcResume) return false
        if (live != other.live) return false
        return true
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(startTitle)
        parcel.writeString(endTitle)
        // A flag is written ahead of tcResume because a Parcel has no nullable int. A tcResume of
        // 0 still writes 1 then 0, so zero and null stay distinct.
        if (tcResume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tcResume)
        }
        if (live == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            live.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Progress> {
                override fun newArray(size: Int): Array<Progress?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): Progress {
                    // The non-null assertions rely on writeToParcel always writing the non-null
                    // titles, and a null read here throws NullPointerException.
                    val startTitle = source.readString()!!
                    val endTitle = source.readString()!!
                    val tcResume: Int? =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readInt()
                        }
                    // Live is read only after the tcResume flag and value, which keeps the read
                    // position at the offset where writeToParcel put the Live data.
                    val live =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            Live.CREATOR.createFromParcel(source)
                        }
                    return Progress(
                        startTitle = startTitle,
                        endTitle = endTitle,
                        tcResume = tcResume,
                        live = live,
                    )
                }
            }
    }
}
