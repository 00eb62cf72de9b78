package com.obnomex.utils.time

import android.os.SystemClock

/**
 * The time since boot in milliseconds, deep sleep included. It is injected so that durations are
 * measured with a replaceable clock; the default member reads SystemClock.elapsedRealtime().
 */
interface ElapsedRealtime {
    operator fun invoke(): Long = SystemClock.elapsedRealtime()
}
