/*
 * A single jingle with an id, a sequence index and a URL. It is parcelled as a string, an int and
 * a string, in declaration order.
 */
package com.obnomex.feature.dalvitra.domain.requester

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DalviTraJingle(
    val id: String,
    val sequenceIndex: Int,
    val url: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(sequenceIndex)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DalviTraJingle> {
            override fun createFromParcel(parcel: Parcel): DalviTraJingle {
                // Reads back in the same order writeToParcel wrote. If readString returns null, !!
                // throws a NullPointerException instead of building a jingle with null fields.
                return DalviTraJingle(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DalviTraJingle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
