/*
 * Holds the Nielsen config map and the optional metadata and info maps. The class is read from
 * JSON through Moshi and can be written to a Parcel. writeToParcel and NielsenMediaDataCreator
 * must agree on one layout: the config size and its key/value pairs come first. Then, for each
 * optional map, a presence int (0 for null, 1 otherwise) is followed by the size and the pairs. A
 * change to the order on one side must be made on the other side too.
 */
package com.obnomex.player.reporter.nielsen

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nielsen config, metadata and info maps.
 *
 * @param config mandatory map of Nielsen config properties
 * @param metadata optional map of Nielsen metadata values
 * @param info optional map of Nielsen info values
 *
 */
@JsonClass(generateAdapter = true)
data class NielsenMediaData(
    @Json(name = "config") val config: Map<String, String>,
    @Json(name = "metadata") val metadata: Map<String, String>?,
    @Json(name = "info") val info: Map<String, String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout example: config {a=1}, metadata null and info {} are written as 1, "a", "1", 0,
        // 1, 0, in that order.
        dest.writeInt(config.size)
        config.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }

        // metadata param is optional(nullable)
        if (metadata == null) {
            // A map that is present but empty is written as flag 1 and size 0, so it reads back as
            // empty, not as null.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(metadata.size)
            metadata.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        // info param is optional(nullable)
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(info.size)
            info.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NielsenMediaData> = NielsenMediaDataCreator()
    }

    class NielsenMediaDataCreator : Parcelable.Creator<NielsenMediaData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NielsenMediaData {
            // Reads must follow the exact order of writeToParcel, because any mismatch shifts
            // every read that comes after it.
            val configSize = parcel.readInt()

            // Build a map from configSize
            val config = LinkedHashMap<String?, String?>(configSize)
            // The maps use nullable types because readString can return null. The unchecked casts
            // at the end do not check the entries.
            repeat(configSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                config[key] = value
            }
            // Presence flag of the optional metadata map
            val metadataParam = parcel.readInt()
            // Any nonzero flag counts as present, although writeToParcel only ever writes 1.
            val metadata = if (metadataParam == 0) {
                null
            } else {
                val metadataSize = parcel.readInt()
                val metadataMap = LinkedHashMap<String?, String?>(metadataSize)
                // Build a map from metadataSize
                repeat(metadataSize) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    metadataMap[key] = value
                }
                metadataMap
            }

            // Presence flag of the optional info map
            val infoParam = parcel.readInt()
            val info = if (infoParam == 0) {
                null
            } else {
                val infoSize = parcel.readInt()
                val infoMap = LinkedHashMap<String?, String?>(infoSize)
                // Build a map from infoSize
                repeat(infoSize) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    infoMap[key] = value
                }
                infoMap
            }

            // LinkedHashMap keeps entries in the order they were read from the parcel, which is
            // the iteration order of the map that was written.
            return NielsenMediaData(
                config = config as Map<String, String>,
                metadata = metadata as Map<String, String>?,
                info = info as Map<String, String>?
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every element starts as null.
         */
        override fun newArray(size: Int): Array<NielsenMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
