package com.obnomex.feature.heartbeat.domain.layout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import nr.o_2
import nr.s_2

@Parcelize
@Serializable
@s_2(generateAdapter = true)
data class HeartbeatSessionData(
    @o_2(name = "serviceCode")
    val serviceCode: String?,
    @o_2(name = "channelCode")
    val channelCode: String?,
    @o_2(name = "platformCode")
    val platformCode: String?,
    @o_2(name = "videoId")
    val videoId: String?,
    @o_2(name = "clipType")
    val clipType: String?,
    @o_2(name = "clipId")
    val clipId: Long?,
    @o_2(name = "clipDuration")
    val clipDuration: Long?,
    @o_2(name = "programId")
    val programId: String?,
    @o_2(name = "uid")
    val uid: String,
    @o_2(name = "uidType")
    val uidType: String,
    @o_2(name = "contentCustomerKey")
    val contentCustomerKey: String?
) : Parcelable
