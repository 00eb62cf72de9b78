package com.obnomex.plugin.exoplayer.inject

import V2.e_2
import V2.l_2
import android.content.Context
import javax.inject.Inject
import javax.inject.Provider

/**
 * Bound with providesSingleton in ExoPlayerModule, so get() runs once per scope rather than on
 * each injection.
 */
class BandwidthMeterProvider @Inject constructor(
    private val context: Context
) : Provider<e_2> {

    override fun get(): e_2 = l_2.b(context)
}
