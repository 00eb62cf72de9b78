/*
 * Builds a new frequency limiter on every get() from the config, context and time repository held
 * by ConfigElroZaFactory.
 */
package com.obnomex.shared.common.common

import com.obnomex.component.ad.limiter.config.ConfigElroZaFactory

import app.cooldown.AdBreakHandle
import app.freeze.FreezeDurationConfig as ConfigAdLimiter

import javax.inject.Inject
import javax.inject.Provider

/**
 * Provides the limiter used to restrict the frequency of interstitial ads.
 */
class InterstitialElroZaProvider @Inject constructor(
    private val configElroZaFactory: ConfigElroZaFactory
) : Provider<AdBreakHandle> {

    /**
     * Both string arguments are fixed. Only the config, context and time repository come from the
     * factory, and they are read again on each call.
     */
    override fun get(): AdBreakHandle {
        return ConfigAdLimiter(
            "last_interstitial_time",
            "freezeIntervalInterstitial",
            configElroZaFactory.config,
            configElroZaFactory.context,
            configElroZaFactory.timeRepository
        )
    }
}
