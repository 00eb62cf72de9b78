/*
 * Wraps a string map whose values may be null. It is written to a Parcel as a size followed by
 * key/value pairs, and NielsenStaticDataCreator reads the same layout back.
 */
package com.obnomex.player.reporter.nielsen

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * No adapter is generated; NielsenStaticDataAdapter supplies the JSON conversion methods for this
 * type.
 */
@JsonClass(generateAdapter = false)
data class NielsenStaticData(val data: Map<String, String?>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        data.forEach { (key, value) ->
            dest.writeString(key)
            // A null value is written as a null string and is read back as null by the creator.
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NielsenStaticData> = NielsenStaticDataCreator()
    }

    class NielsenStaticDataCreator : Parcelable.Creator<NielsenStaticData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NielsenStaticData {
            val dataSize = parcel.readInt()

            val data = LinkedHashMap<String?, String?>(dataSize)
            repeat(dataSize) {
                val key = parcel.readString()
                data[key] = parcel.readString()
            }

            // LinkedHashMap keeps the order of the entries; an empty map round-trips as size 0.
            return NielsenStaticData(data as Map<String, String?>)
        }

        override fun newArray(size: Int): Array<NielsenStaticData?> {
            return arrayOfNulls(size)
        }
    }
}
