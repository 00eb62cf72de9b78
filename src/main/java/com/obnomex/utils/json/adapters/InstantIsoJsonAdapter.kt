/*
 * Moshi adapter converting ISO-8601 instant strings with Instant.parse and writing them back with
 * Instant.toString; unparsable text throws.
 */
package com.obnomex.utils.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

/**
 *  Adapter for [java.time.Instant] parsed as ISO String.
 */
public class InstantIsoJsonAdapter {
    @FromJson
    public fun fromJson(instantJson: String): Instant = Instant.parse(instantJson)

    @ToJson
    public fun toJson(instant: Instant): String = instant.toString()
}
