/*
 * Implements PairingTokenRefreshIntervalRepository, exposing the injected Config as a public
 * property and declaring no members of its own.
 */
package com.obnomex.feature.pairing.data.tv.repository

import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.repository.PairingTokenRefreshIntervalRepository

internal class ConfigPairingTokenRefreshIntervalRepository @Inject constructor(val config: Config) : PairingTokenRefreshIntervalRepository
