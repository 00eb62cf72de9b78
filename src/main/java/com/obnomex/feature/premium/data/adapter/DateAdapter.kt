/*
 * Moshi adapter pair that turns JSON integers marked @DateInSeconds into millisecond Long values
 * and back.
 */
package com.obnomex.feature.premium.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.concurrent.TimeUnit

class DateAdapter {

    @FromJson
    @DateInSeconds
    fun fromJson(date: Int): Long {
        return TimeUnit.SECONDS.toMillis(date.toLong())
    }

    @ToJson
    fun toJson(@DateInSeconds date: Long): Int {
        // Sub-second millis are truncated, so 1500 ms is written as 1.
        return TimeUnit.MILLISECONDS.toSeconds(date).toInt()
    }
}
