/*
 * Holds the identifiers for one heartbeat session: service, channel, platform, video, clip and
 * program codes plus a uid and its type. It can be passed as a Parcelable, serialized with
 * kotlinx.serialization, or read and written by Moshi under the same field names.
 */
package com.obnomex.feature.heartbeat.domain.layout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * uid and uidType are the only non-null properties, so any of the other nine may be absent when
 * this object is built.
 */
@Parcelize
@Serializable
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
) : Parcelable
