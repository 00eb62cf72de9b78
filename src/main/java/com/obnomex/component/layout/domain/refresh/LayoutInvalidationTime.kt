/*
 * Keeps the time of the last layout invalidation, in `SystemClock.elapsedRealtime` milliseconds.
 * The same instance acts as both supplier and reporter.
 */
package com.obnomex.component.layout.domain.refresh

import app.time.LayoutInvalidationTimeReporter
import app.time.LayoutInvalidationTimeSupplier

import android.os.SystemClock

import javax.inject.Inject
import javax.inject.Singleton

import com.obnomex.utils.time.ElapsedRealtime

@Singleton
internal class LayoutInvalidationTime @Inject constructor(
    private val elapsedRealtime: ElapsedRealtime
) : LayoutInvalidationTimeSupplier, LayoutInvalidationTimeReporter {

    /**
     * This is 0 until the first `recordInvalidationTime` call, and only this class can change it.
     */
    override var invalidationTime = 0L
        private set

    override fun recordInvalidationTime() {
        invalidationTime = SystemClock.elapsedRealtime()
    }
}
