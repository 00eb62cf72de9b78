/*
 * Groups an IncentiveVariant with a list of IncentiveItem entries. It parcels them as the
 * variant's own data, then a count, then each item in list order. CREATOR reads the variant first
 * and then exactly count items, so the variant's data must be fully consumed before the count is
 * read.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class Incentive(
    val variant: IncentiveVariant,
    val items: List<IncentiveItem>
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        variant.writeToParcel(dest, flags)
        // No presence flag is written because the list is never null. An empty list writes only 0.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Incentive) return false

        if (variant != other.variant) return false
        // Lists are compared item by item in order, so the same items in a different order are not
        // equal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variant.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "Incentive(variant=$variant, items=$items)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Incentive> = object : Parcelable.Creator<Incentive> {

            override fun createFromParcel(parcel: Parcel): Incentive {
                return Incentive(
                        variant = IncentiveVariant.CREATOR.createFromParcel(parcel),
                        items = parcel.readInt().let { size ->
                            val list = ArrayList<IncentiveItem>(size)
                            // Each IncentiveItem read consumes a text string followed by its
                            // type's parceled data.
                            for (i in 0 until size) {
                                list.add(IncentiveItem.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                )
            }

            override fun newArray(size: Int): Array<Incentive?> {
                return arrayOfNulls(size)
            }
        }
    }
}
