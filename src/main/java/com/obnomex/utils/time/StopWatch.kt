/*
 * Holds an injected ElapsedRealtime together with a thread-safe map from arbitrary keys to start
 * times.
 */
package com.obnomex.utils.time

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import com.obnomex.utils.time.ElapsedRealtime

class StopWatch @Inject constructor(private val elapsedRealtime: ElapsedRealtime) {
    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    private val rawStartTimes = ConcurrentHashMap<Any, Long>()
}
