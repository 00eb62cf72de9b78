/*
 * Singleton debug-menu use case that keeps the injected Config visible within its module.
 */
package com.obnomex.feature.debugmenu.domain.usecase

import com.obnomex.component.config.domain.Config

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShouldEnableDebugMenuUseCase @Inject constructor(
    internal val config: Config
)
