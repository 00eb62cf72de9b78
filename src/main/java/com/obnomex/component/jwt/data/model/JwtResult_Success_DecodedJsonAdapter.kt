/*
 * Converts JwtResult.Success.Decoded to and from a JSON object with exp and geo keys. Both nested
 * adapters are fetched from the given Moshi instance when this adapter is built, so that instance
 * must be able to supply adapters for Instant and Geoloc. Reading leaves absent keys null and
 * skips unknown ones, and writing emits exp then geo.
 */
package com.obnomex.component.jwt.data.model

import java.time.Instant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class JwtResult_Success_DecodedJsonAdapter(moshi: Moshi) : JsonAdapter<JwtResult.Success.Decoded>() {

    private val options = JsonReader.Options.of("exp", "geo")

    private val expirationAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "expiration")
    /**
     * Values under geo are handled by whichever Geoloc adapter Moshi resolves, so that adapter's
     * default and null rules apply inside the nested object.
     */
    private val geoAdapter = moshi.adapter<Geoloc?>(Geoloc::class.java, emptySet(), "geo")

    override fun fromJson(reader: JsonReader): JwtResult.Success.Decoded {
        var expiration: Instant? = null
        var geo: Geoloc? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> expiration = expirationAdapter.fromJson(reader)
                1 -> geo = geoAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        return JwtResult.Success.Decoded(expiration, geo)
    }

    override fun toJson(writer: JsonWriter, value: JwtResult.Success.Decoded?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("exp")
        expirationAdapter.toJson(writer, value.expiration)

        writer.name("geo")
        geoAdapter.toJson(writer, value.geo)

        writer.endObject()
    }

    override fun toString(): String {
        // 47 matches the length of GeneratedJsonAdapter(JwtResult.Success.Decoded).
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("JwtResult.Success.Decoded")
            append(")")
        }
    }
}
