/*
 * Holds a required code and title, and parcels them as two strings in that order, reading them
 * back in the same order. Entity writes this object inline, so changing its layout also changes
 * where Entity's type field is read.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

class EntityMetadata(
    val code: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityMetadata) return false

        if (code != other.code) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntityMetadata(code=$code, title=$title)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<EntityMetadata> = object : Parcelable.Creator<EntityMetadata> {

            override fun createFromParcel(parcel: Parcel): EntityMetadata {
                // Both reads assert non-null, so a Parcel with a null string here throws instead
                // of building the object.
                return EntityMetadata(
                        code = parcel.readString()!!,
                        title = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EntityMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
