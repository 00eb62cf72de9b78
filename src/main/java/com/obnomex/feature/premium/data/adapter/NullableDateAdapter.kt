/*
 * Nullable variant of the seconds-to-millis date adapter: null stays null in both directions, and
 * any other value is scaled by 1000.
 */
package com.obnomex.feature.premium.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.concurrent.TimeUnit

class NullableDateAdapter {

    @FromJson
    @DateInSeconds
    fun fromJson(date: Int?): Long? {
        // For example, 1700 seconds becomes 1700000 millis.
        return date?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
    }

    @ToJson
    fun toJson(@DateInSeconds date: Long?): Int? {
        return date?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() }
    }
}
