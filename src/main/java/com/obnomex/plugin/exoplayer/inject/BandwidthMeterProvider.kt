/*
 * Supplies the BandwidthMeter binding with DefaultBandwidthMeter's process-wide singleton, so
 * every call returns the same meter instance.
 */
package com.obnomex.plugin.exoplayer.inject

import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import android.content.Context
import javax.inject.Inject
import javax.inject.Provider

class BandwidthMeterProvider @Inject constructor(
    private val context: Context
) : Provider<BandwidthMeter> {

    override fun get(): BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context)
}
