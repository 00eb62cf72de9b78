/*
 * Moshi adapter reading a JSON number as seconds since the epoch and writing an Instant back as
 * its epoch seconds.
 */
package com.obnomex.utils.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant

/**
 *  Adapter for [Instant] parsed from a unix timestamp.
 */
public class InstantUnixTimestampJsonAdapter : JsonAdapter<Instant>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Instant {
        // An input of 90 gives the Instant 90 seconds after the epoch; fractions are not kept.
        return Instant.ofEpochSecond(reader.nextLong())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Instant?) {
        // A null Instant writes a null value.
        writer.value(value?.epochSecond)
    }
}
