package com.obnomex.plugin.tealium.inject

import android.content.Context

import javax.inject.Inject

import com.obnomex.component.config.domain.Config
import app.config.filter.TealiumConfig

/**
 * Implements TealiumConfig on top of the injected Config and Context.
 */
class TealiumConfigImpl @Inject constructor(
    private val config: Config,
    private val context : Context
) : TealiumConfig
