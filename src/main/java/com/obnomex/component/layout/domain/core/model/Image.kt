/*
 * Describes an image by caption, id, a Float ratio and an optional map of ids keyed by string. Its
 * Parcel form is caption, id and ratio, then a presence flag. If the map is present, a count
 * follows, then alternating key and value strings. CREATOR rebuilds the map as a LinkedHashMap, so
 * entries keep the order in which they were written.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.utils.json.adapters.StringRatio
import java.util.LinkedHashMap

class Image(
    val caption: String,
    val id: String,
    @StringRatio val ratio: Float,
    val idsByRatio: Map<String, String>?
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(id)
        dest.writeFloat(ratio)

        if (idsByRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(idsByRatio.size)

            // Example: a map with two entries writes 1, 2, key1, value1, key2, value2.
            idsByRatio.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Image) return false

        if (caption != other.caption) return false
        if (id != other.id) return false
        // compareTo follows Float.compare, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Float.hashCode below.
        if (ratio.compareTo(other.ratio) != 0) return false
        if (idsByRatio != other.idsByRatio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + ratio.hashCode()
        result = 31 * result + (idsByRatio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image(caption=$caption, id=$id, ratio=$ratio, idsByRatio=$idsByRatio)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {

            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                        caption = parcel.readString()!!,
                        id = parcel.readString()!!,
                        ratio = parcel.readFloat(),
                        idsByRatio = parcel.readInt().takeIf { it != 0 }?.let {
                            // The count gives the map its starting capacity and sets how many key
                            // and value pairs are read. Either string being null makes !! throw.
                            val size = parcel.readInt()
                            val map = LinkedHashMap<String, String>(size)
                            repeat(size) {
                                map[parcel.readString()!!] = parcel.readString()!!
                            }
                            map
                        }
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}
