/*
 * Implements GetApplaunchUpdaterConfigUseCase around an injected Config and declares no body of
 * its own.
 */
package com.obnomex.plugin.updater.applaunch.domain.usecase

import com.obnomex.component.config.domain.Config
import applaunch.GetApplaunchUpdaterConfigUseCase

import javax.inject.Inject

class DefaultGetApplaunchUpdaterConfigUseCase @Inject constructor(
    val config: Config
) : GetApplaunchUpdaterConfigUseCase
