/*
 * Shifts current time readings by the offset between a time server's clock and the local UTC
 * clock. loadOffset fetches that offset; concurrent callers share one cached request under a lock,
 * and after a success later calls complete at once.
 */
package com.obnomex.component.time.api

import io.reactivex.rxjava3.internal.operators.completable.CompletableCache
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import api.random.InstantMapper
import com.obnomex.component.time.api.TimeRepository as Marker
import kotlin.random.Random
import io.reactivex.rxjava3.core.Completable
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.TimeZone
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock

class DefaultTimeRepository @Inject constructor(
    private val timeServer: TimeServer,
) : Marker {
    val timeZone = TimeZone.getDefault()
    private val lock = ReentrantLock()
    private val clock = Clock.systemUTC()
    /**
     * Volatile so that the unlocked check in loadOffset sees an offset set on another thread; it
     * stays null until the first successful fetch.
     */
    @Volatile var offset: Duration? = null
        private set
    private var cachedOffsetSingle: CompletableCache? = null

    override fun currentTimeMillis(): Long {
        // Before a load the offset is zero; with a local time of 1000 ms and a server time of 6000
        // ms the offset is 5000 ms, and that amount is added to every reading.
        return Instant.now(clock)
            .plus(offset ?: Duration.ZERO)
            .toEpochMilli()
    }

    override fun loadOffset(): Completable {
        if (offset != null) {
            return CompletableEmpty.INSTANCE
        }

        return lock.withLock {
            // Checked again under the lock because another caller may have set the offset in the
            // meantime.
            if (offset != null) {
                CompletableEmpty.INSTANCE
            } else {
                // Shared request computing the offset between the server time and the local clock
                cachedOffsetSingle ?: CompletableCache(
                    CompletableFromSingle(
                        SingleDoFinally(
                            SingleDoOnSuccess(
                                timeServer.api.value
                                    .fetchRandom(Random.nextInt())
                                    .map(InstantMapper),
                            ) { serverTime ->
                                offset = Duration.between(Instant.now(clock), serverTime)
                            },
                        ) {
                            // Clearing the cache when the request ends, on success or on error,
                            // lets the next loadOffset retry after a failed fetch.
                            lock.withLock { cachedOffsetSingle = null }
                        },
                    ),
                ).also {
                    cachedOffsetSingle = it
                }
            }
        }
    }
}
