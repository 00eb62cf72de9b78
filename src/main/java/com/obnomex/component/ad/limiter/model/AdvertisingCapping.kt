/*
 * Holds a capping type and a duration in seconds. It can be serialized with kotlinx.serialization
 * or passed through an Android Parcel. writeToParcel and CREATOR must keep the same field order,
 * string then int. equals and hashCode both use the two fields, so equal cappings hash alike.
 */
package com.obnomex.component.ad.limiter.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class AdvertisingCapping(
    val type: String,
    val durationInSeconds: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertisingCapping> {
            // Reads the fields in the order writeToParcel wrote them. The !! throws if the parcel
            // holds a null string where type should be.
            override fun createFromParcel(parcel: Parcel): AdvertisingCapping {
                return AdvertisingCapping(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdvertisingCapping?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisingCapping) return false
        return (type == other.type) && (durationInSeconds == other.durationInSeconds)
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + durationInSeconds.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeInt(durationInSeconds)
    }

    override fun toString() = "AdvertisingCapping(type=$type, durationInSeconds=$durationInSeconds)"
}
