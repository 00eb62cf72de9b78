/*
 * Holds the paging numbers for a list of items and moves them through an Android Parcel. The
 * parcel carries no field names, so writeToParcel and CREATOR.createFromParcel must keep the same
 * order: itemsPerPage, nextPage, then totalItems.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class ItemPagination(
    val itemsPerPage: Int,
    val nextPage: Int?,
    val totalItems: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeInt(itemsPerPage)
            // A nullable page is written as a flag int and then the value, so nextPage 3 writes 1
            // then 3, and null writes only 0.
            if (nextPage == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(nextPage)
            }
            writeInt(totalItems)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemPagination> {
            override fun createFromParcel(source: Parcel): ItemPagination {
                with(source) {
                    // takeIf consumes the flag and reads the page only when the flag is nonzero,
                    // matching the branch in writeToParcel.
                    return ItemPagination(
                        itemsPerPage = readInt(),
                        nextPage = takeIf { readInt() != 0 }?.readInt(),
                        totalItems = readInt(),
                    )
                }
            }

            override fun newArray(size: Int): Array<ItemPagination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
