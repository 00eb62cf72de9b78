/*
 * Carries three optional Long values and parcels each one as an int presence flag, followed by the
 * Long only when the value is non-null. CREATOR reads the fields in the same order that
 * writeToParcel writes them, so reordering either side shifts every later read. equals and
 * hashCode both compare the three values by content.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcel
import android.os.Parcelable

class DrmValidity(
    val expirationTimestamp: Long?,
    val firstPlayTimestamp: Long?,
    val playValidityDuration: Long?
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: (5, null, 10) writes 1, 5L, 0, 1, 10L. The null field takes only its 0 flag,
        // with no Long after it.
        if (expirationTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expirationTimestamp)
        }
        if (firstPlayTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(firstPlayTimestamp)
        }
        if (playValidityDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(playValidityDuration)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrmValidity) return false

        if (expirationTimestamp != other.expirationTimestamp) return false
        if (firstPlayTimestamp != other.firstPlayTimestamp) return false
        if (playValidityDuration != other.playValidityDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, so an instance whose fields are all null hashes to 0.
        var result = expirationTimestamp?.hashCode() ?: 0
        result = 31 * result + (firstPlayTimestamp?.hashCode() ?: 0)
        result = 31 * result + (playValidityDuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DrmValidity(expirationTimestamp=$expirationTimestamp, firstPlayTimestamp=$firstPlayTimestamp, playValidityDuration=$playValidityDuration)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<DrmValidity> = object : Parcelable.Creator<DrmValidity> {

            override fun createFromParcel(parcel: Parcel): DrmValidity {
                // Any non-zero flag counts as present. On 0, takeIf gives null, so let skips
                // readLong and the field stays null without consuming a Long.
                return DrmValidity(
                        expirationTimestamp = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                        firstPlayTimestamp = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                        playValidityDuration = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
                )
            }

            override fun newArray(size: Int): Array<DrmValidity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
