package com.obnomex.feature.alsalor.domain.provider.remote

import com.obnomex.component.config.domain.Config

import javax.inject.Inject

/**
 * Holds the Config that the TV alsalor initial state reads its redirection links through.
 */
class AlsalorConfigResourceProvider @Inject constructor(
    val config: Config
)
