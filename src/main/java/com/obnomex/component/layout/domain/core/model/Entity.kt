/*
 * Pairs a required id and type with an EntityMetadata, and parcels them as the id string, then the
 * metadata's own fields inline, then the type string. The metadata is non-null, so it is written
 * with no presence flag. The reader must therefore call EntityMetadata's CREATOR at exactly that
 * point in the sequence.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

class Entity(
    val id: String,
    val metadata: EntityMetadata,
    val type: String
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // EntityMetadata's fields land between id and type, so any change to its layout moves
        // where type is read.
        metadata.writeToParcel(dest, flags)
        dest.writeString(type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Entity) return false

        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Entity(id=$id, metadata=$metadata, type=$type)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Entity> = object : Parcelable.Creator<Entity> {

            override fun createFromParcel(parcel: Parcel): Entity {
                // The !! throws NullPointerException if the Parcel holds a null string where id or
                // type is expected.
                return Entity(
                        id = parcel.readString()!!,
                        metadata = EntityMetadata.CREATOR.createFromParcel(parcel),
                        type = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Entity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
