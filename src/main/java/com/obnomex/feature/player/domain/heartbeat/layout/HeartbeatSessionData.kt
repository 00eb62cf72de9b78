/*
 * Holds the identifiers of one playback session, which Moshi decodes from JSON and which can also
 * cross an Android Parcel. The parcel stores values without names, so writeToParcel and the
 * creator must keep the same field order.
 */
package com.obnomex.feature.player.domain.heartbeat.layout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatSessionData(
    @Json(name = "serviceCode")
    val serviceCode: String?,
    @Json(name = "channelCode")
    val channelCode: String?,
    @Json(name = "platformCode")
    val platformCode: String?,
    @Json(name = "videoId")
    val videoId: String?,
    @Json(name = "clipType")
    val clipType: String?,
    @Json(name = "clipId")
    val clipId: Long?,
    @Json(name = "clipDuration")
    val clipDuration: Long?,
    @Json(name = "programId")
    val programId: String?,
    @Json(name = "uid")
    val uid: String,
    @Json(name = "uidType")
    val uidType: String,
    @Json(name = "contentCustomerKey")
    val contentCustomerKey: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(serviceCode)
            writeString(channelCode)
            writeString(platformCode)
            writeString(videoId)
            writeString(clipType)
            // A nullable Long gets an int flag first: 0 means null, and 1 means a long follows.
            // For example, a clipId of 42 writes 1 then 42, while a null clipId writes only 0.
            if (clipId == null) writeInt(0) else { writeInt(1); writeLong(clipId) }
            if (clipDuration == null) writeInt(0) else { writeInt(1); writeLong(clipDuration) }
            writeString(programId)
            // uid and uidType are declared non-null, and the creator asserts them with !!, so the
            // parcel must hold strings at these positions.
            writeString(uid)
            writeString(uidType)
            writeString(contentCustomerKey)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<HeartbeatSessionData> =
            HeartbeatSessionDataCreator()
    }

    private class HeartbeatSessionDataCreator : Parcelable.Creator<HeartbeatSessionData> {
        override fun createFromParcel(source: Parcel) = HeartbeatSessionData(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString()
        )

        /**
         * Returns an array of nulls sized for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<HeartbeatSessionData>(size)
    }
}
