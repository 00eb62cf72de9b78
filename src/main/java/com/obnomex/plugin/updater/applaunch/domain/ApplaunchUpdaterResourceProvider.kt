/*
 * Injectable holder that exposes the app's Config as a public property.
 */
package com.obnomex.plugin.updater.applaunch.domain

import com.obnomex.component.config.domain.Config

import javax.inject.Inject

class ApplaunchUpdaterResourceProvider @Inject constructor(
    val config: Config
)
