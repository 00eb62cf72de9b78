package com.obnomex.feature.pairing.data.tv.repository

import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import tvrepository.PairingTokenRefreshIntervalRepository

/**
 * The Config dependency is resolved from the injecting scope by its Toothpick factory.
 */
internal class ConfigPairingTokenRefreshIntervalRepository @Inject constructor(private val config: Config) : PairingTokenRefreshIntervalRepository
