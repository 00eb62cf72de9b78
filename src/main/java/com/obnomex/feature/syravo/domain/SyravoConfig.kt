package com.obnomex.feature.syravo.domain

import com.obnomex.component.config.domain.Config

import javax.inject.Inject

/**
 * Holds the injected Config; SyravoConfig__Factory builds it from the current scope.
 */
class SyravoConfig @Inject constructor(
    val config: Config,
)
