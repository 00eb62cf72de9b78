/*
 * Holds one session record that Moshi decodes from a JSON object under "session" and that can also
 * travel in an Android Parcel. Parcelling only delegates to the session's own writer and creator.
 */
package com.obnomex.feature.player.domain.heartbeat.layout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartbeatData(
    @Json(name = "session")
    val session: HeartbeatSessionData
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is written before the session, so the creator below must read it
        // straight back with the session's creator.
        dest.run { session.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<HeartbeatData> =
            HeartbeatDataCreator()
    }

    private class HeartbeatDataCreator : Parcelable.Creator<HeartbeatData> {
        override fun createFromParcel(source: Parcel) = HeartbeatData(
            HeartbeatSessionData.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<HeartbeatData>(size)
    }
}
