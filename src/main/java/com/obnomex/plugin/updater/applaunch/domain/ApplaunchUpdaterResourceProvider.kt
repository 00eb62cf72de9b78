package com.obnomex.plugin.updater.applaunch.domain

import config.Config

import javax.inject.Inject

/**
 * Depends only on the injected Config.
 */
class ApplaunchUpdaterResourceProvider @Inject constructor(
    private val config: Config
)
