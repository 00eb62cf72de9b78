/*
 * Describes an icon by caption, name and IconType. It can be serialized with kotlinx.serialization
 * and can also be parceled. Its Parcel form is three strings, with the type stored by its enum
 * constant name.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.data.core.model.IconType
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class Icon(
    val caption: String,
    val name: String,
    val type: IconType
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(name)
        // The constant's name is written, not its ordinal. The Parcel therefore stays readable if
        // constants are reordered, but not if one is renamed.
        dest.writeString(type.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Icon) return false

        if (caption != other.caption) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Icon(caption=$caption, name=$name, type=$type)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {

            override fun createFromParcel(parcel: Parcel): Icon {
                // valueOf throws IllegalArgumentException if the stored name matches no IconType
                // constant, and !! throws if any of the strings is null.
                return Icon(
                        caption = parcel.readString()!!,
                        name = parcel.readString()!!,
                        type = IconType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Icon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
