/*
 * Wraps one HeartbeatSessionData as its session field so that Moshi can read it from JSON, kotlinx
 * serialization can handle it, and it can travel through a Parcel. writeToParcel writes only the
 * session's own fields, and CREATOR reads them back through HeartbeatSessionData's parcelize
 * creator, so the write side and the read side must handle the same fields in the same order.
 */
package com.obnomex.feature.heartbeat.domain.layout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class HeartbeatData(
    @Json(name = "session") val session: HeartbeatSessionData
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeartbeatData> {
            override fun createFromParcel(parcel: Parcel) = HeartbeatData(
                parcelableCreator<HeartbeatSessionData>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<HeartbeatData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        session.writeToParcel(dest, flags)
    }
}
