/*
 * Pairs a required start value with an optional end value, both longs, and moves them through a
 * Parcel with value equality. The parcel layout is the start long, then an int flag, then the end
 * long only when the flag is 1. For example, Live(100, null) writes 100 followed by 0.
 */
package com.obnomex.component.layout.domain.core.model.player

import android.os.Parcel
import android.os.Parcelable

class Live(
    val startTimestampInSeconds: Long,
    val endTimestampInSeconds: Long?,
) : Parcelable {
    /**
     * Long.hashCode folds the high and low 32 bits together. For start 100 and end null this gives
     * 31 * 100 + 0 = 3100.
     */
    override fun hashCode(): Int {
        var result = startTimestampInSeconds.hashCode()
        result = 31 * result + (endTimestampInSeconds?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeLong(startTimestampInSeconds)
        if (endTimestampInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimestampInSeconds)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Live) return false
        if (startTimestampInSeconds != other.startTimestampInSeconds) return false
        if (endTimestampInSeconds != other.endTimestampInSeconds) return false
        return true
    }

    override fun toString(): String {
        return "Live(startTimestampInSeconds=$startTimestampInSeconds, endTimestampInSeconds=$endTimestampInSeconds)"
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Live> {
                // Arguments are evaluated left to right, so the start long is read before the
                // flag, which matches writeToParcel.
                override fun createFromParcel(parcel: Parcel): Live =
                    Live(
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                    )

                override fun newArray(size: Int): Array<Live?> = arrayOfNulls(size)
            }
    }
}
