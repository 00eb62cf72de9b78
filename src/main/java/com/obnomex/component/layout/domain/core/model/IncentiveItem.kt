/*
 * Pairs a text with an IncentiveItemType, and parcels them as the text string followed by the
 * type's own parceled data, which are read back in that order. Incentive writes these items back
 * to back, so the type's layout decides where the next item starts.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

class IncentiveItem(
    val text: String,
    val type: IncentiveItemType
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        type.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncentiveItem) return false

        if (text != other.text) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "IncentiveItem(text=$text, type=$type)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<IncentiveItem> = object : Parcelable.Creator<IncentiveItem> {

            override fun createFromParcel(parcel: Parcel): IncentiveItem {
                // A null text in the Parcel makes !! throw NullPointerException before the type is
                // read.
                return IncentiveItem(
                        text = parcel.readString()!!,
                        type = IncentiveItemType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<IncentiveItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
