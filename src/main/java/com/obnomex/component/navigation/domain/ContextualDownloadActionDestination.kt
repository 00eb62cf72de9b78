/*
 * Describes a download action on one entity as four strings and parcels them in a fixed order:
 * entityId, entityType, section, title. CREATOR reads them back in that same order, so any change
 * to one side must be mirrored on the other.
 */
package com.obnomex.component.navigation.domain

import android.os.Parcel
import android.os.Parcelable

data class ContextualDownloadActionDestination(
    val entityId: String,
    val entityType: String?,
    val section: String?,
    val title: String?
) : Destination() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only entityId is required; the other three may be null, and writeString records null so
        // the reader gets null back.
        dest.writeString(entityId)
        dest.writeString(entityType)
        dest.writeString(section)
        dest.writeString(title)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContextualDownloadActionDestination> = object : Parcelable.Creator<ContextualDownloadActionDestination> {
            override fun createFromParcel(parcel: Parcel): ContextualDownloadActionDestination {
                // entityId is asserted non-null, so a parcel whose first string is null throws
                // here.
                return ContextualDownloadActionDestination(
                    entityId = parcel.readString()!!,
                    entityType = parcel.readString(),
                    section = parcel.readString(),
                    title = parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<ContextualDownloadActionDestination?> = arrayOfNulls(size)
        }
    }
}
