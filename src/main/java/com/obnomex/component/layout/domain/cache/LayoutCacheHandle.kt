/*
 * Carries three strings that identify a cached layout entry, so the handle can be passed through
 * an Android Parcel. writeToParcel and the creator must keep the same field order: entityId,
 * entityType, key.
 */
package com.obnomex.component.layout.domain.cache

import android.os.Parcel
import android.os.Parcelable

data class LayoutCacheHandle(
    val entityId: String,
    val entityType: String,
    val key: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entityId)
        dest.writeString(entityType)
        dest.writeString(key)
    }

    private object LayoutCacheHandleCreator : Parcelable.Creator<LayoutCacheHandle> {
        /**
         * Reads the strings back in the order they were written. A null in any slot throws on the
         * non-null assertion, because all three fields are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): LayoutCacheHandle = LayoutCacheHandle(
            entityId = parcel.readString()!!,
            entityType = parcel.readString()!!,
            key = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<LayoutCacheHandle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayoutCacheHandle> = LayoutCacheHandleCreator
    }
}
