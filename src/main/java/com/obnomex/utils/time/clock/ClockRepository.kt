package com.obnomex.utils.time.clock

import io.reactivex.rxjava3.core.Completable
import java.time.Instant

/**
 * The current time, corrected by the offset to a time server once it is loaded.
 */
interface ClockRepository {
    /** The current time in milliseconds since the epoch. */
    fun currentTimeMillis(): Long

    /** Measures the offset to the time server; completes at once when it is already known. */
    fun loadOffset(): Completable

    /** The current time as an Instant. */
    fun currentInstant(): Instant = Instant.ofEpochMilli(currentTimeMillis())
}
