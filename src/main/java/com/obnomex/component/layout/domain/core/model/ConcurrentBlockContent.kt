/*
 * Wraps a single ItemPagination and parcels it by handing both directions to that type, with no
 * presence flag because the field is non-null.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

data class ConcurrentBlockContent(val pagination: ItemPagination) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pagination.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConcurrentBlockContent> = object : Parcelable.Creator<ConcurrentBlockContent> {
            override fun newArray(size: Int): Array<ConcurrentBlockContent?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ConcurrentBlockContent {
                // Reads pagination with no leading flag, matching writeToParcel; adding a flag on
                // only one side would shift every read that follows.
                return ConcurrentBlockContent(ItemPagination.CREATOR.createFromParcel(source))
            }
        }
    }
}
