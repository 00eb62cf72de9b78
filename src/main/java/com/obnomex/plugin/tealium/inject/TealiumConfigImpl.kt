package com.obnomex.plugin.tealium.inject

import android.app.Application
import android.content.Context

import javax.inject.Inject

import com.obnomex.component.config.domain.Config
import com.obnomex.shared.tv.R
import com.tealium.core.Environment
import app.config.filter.TealiumConfig

/**
 * Implements TealiumConfig on top of the injected Config and Context.
 */
class TealiumConfigImpl @Inject constructor(
    val config: Config,
    val context : Context
) : TealiumConfig {

    /** The Tealium environment the app's events go to. */
    val environment: Environment
        get() = Environment.PROD

    /** The SDK configuration for [environment]: the app's Tealium account and profile, read from its resources. */
    fun createTealiumConfig(context: Context, environment: Environment): com.tealium.core.TealiumConfig =
        com.tealium.core.TealiumConfig(
            context.applicationContext as Application,
            context.getString(R.string.TEALIUM_ACCOUNT_KEY),
            context.getString(R.string.TEALIUM_PROFILE_KEY),
            environment
        )
}
