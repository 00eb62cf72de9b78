package com.obnomex.utils.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

/**
 *  Handle parsing [java.time.Instant] as long in milliseconds from epoch.
 */
public class LongInstantJsonAdapter {
    @FromJson
    public fun fromJson(timestampMillis: Long): Instant {
        // E.g. 1500 is 1.5 s after epoch; writing drops anything below one millisecond.
        return Instant.ofEpochMilli(timestampMillis)
    }

    @ToJson
    public fun toJson(instant: Instant): Long {
        return instant.toEpochMilli()
    }
}
