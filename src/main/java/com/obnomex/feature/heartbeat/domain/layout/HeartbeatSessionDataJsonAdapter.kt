package com.obnomex.feature.heartbeat.domain.layout

import nr.C_2
import nr.L_2
import nr.r_2
import nr.u_2
import nr.w_2
import pr.f_2
import app.helpers.CommonUtils

class HeartbeatSessionDataJsonAdapter(moshi: L_2) : r_2<HeartbeatSessionData>() {

    private val fieldNames: u_2 = u_2.a("serviceCode", "channelCode", "platformCode", "videoId", "clipType", "clipId", "clipDuration", "programId", "uid", "uidType", "contentCustomerKey")

    private val stringAdapter: r_2<String?> = moshi.b(String::class.java, emptySet(), "serviceCode")

    /**
     * The boxed Long type lets clipId and clipDuration hold null, which a primitive long type
     * could not.
     */
    private val longAdapter: r_2<Long?> = moshi.b(Long::class.javaObjectType, emptySet(), "clipId")

    private val uidAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "uid")
    override fun fromJson(reader: w_2): HeartbeatSessionData {
        var serviceCode: String? = null
        var channelCode: String? = null
        var platformCode: String? = null
        var videoId: String? = null
        var clipType: String? = null
        var clipId: Long? = null
        var clipDuration: Long? = null
        var programId: String? = null
        var uid: String? = null
        var uidType: String? = null
        var contentCustomerKey: String? = null
        reader.g()
        while (reader.w()) {
            // Branch numbers are indices into fieldNames, so reordering that list without
            // renumbering these branches would send values to the wrong fields. A repeated key
            // overwrites the earlier value.
            when (reader.P0(fieldNames)) {
                -1 -> {
                    reader.R0()
                    reader.S0()
                }

                0 -> serviceCode = stringAdapter.fromJson(reader)
                1 -> channelCode = stringAdapter.fromJson(reader)
                2 -> platformCode = stringAdapter.fromJson(reader)
                3 -> videoId = stringAdapter.fromJson(reader)
                4 -> clipType = stringAdapter.fromJson(reader)
                5 -> clipId = longAdapter.fromJson(reader)
                6 -> clipDuration = longAdapter.fromJson(reader)
                7 -> programId = stringAdapter.fromJson(reader)
                // A null result for uid fails as soon as it is read. A key that never appears is
                // caught instead when the object is built below.
                8 -> uid = uidAdapter.fromJson(reader)
                    ?: throw f_2.l("uid", "uid", reader)

                // Same rule as uid: a null value fails here, and an absent key fails below.
                9 -> uidType = uidAdapter.fromJson(reader)
                    ?: throw f_2.l("uidType", "uidType", reader)

                10 -> contentCustomerKey = stringAdapter.fromJson(reader)
            }
        }
        reader.n()
        // Any nullable field whose key never appeared is passed as null.
        return HeartbeatSessionData(
            serviceCode = serviceCode,
            channelCode = channelCode,
            platformCode = platformCode,
            videoId = videoId,
            clipType = clipType,
            clipId = clipId,
            clipDuration = clipDuration,
            programId = programId,
            uid = uid ?: throw f_2.f("uid", "uid", reader),
            uidType = uidType ?: throw f_2.f("uidType", "uidType", reader),
            contentCustomerKey = contentCustomerKey
        )
    }

    override fun toJson(writer: C_2, value_: HeartbeatSessionData?) {
        // A null value is refused rather than written, so callers holding a possibly null value
        // must deal with it before reaching this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        // Every key is written on each call, in fieldNames order, whether or not its value is
        // null.
        writer.y("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.y("channelCode")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.y("platformCode")
        stringAdapter.toJson(writer, value_.platformCode)
        writer.y("videoId")
        stringAdapter.toJson(writer, value_.videoId)
        writer.y("clipType")
        stringAdapter.toJson(writer, value_.clipType)
        writer.y("clipId")
        longAdapter.toJson(writer, value_.clipId)
        writer.y("clipDuration")
        longAdapter.toJson(writer, value_.clipDuration)
        writer.y("programId")
        stringAdapter.toJson(writer, value_.programId)
        writer.y("uid")
        uidAdapter.toJson(writer, value_.uid)
        writer.y("uidType")
        uidAdapter.toJson(writer, value_.uidType)
        writer.y("contentCustomerKey")
        stringAdapter.toJson(writer, value_.contentCustomerKey)
        writer.r()
    }

    override fun toString(): String = CommonUtils.build(42, "GeneratedJsonAdapter(HeartbeatSessionData)")
}
