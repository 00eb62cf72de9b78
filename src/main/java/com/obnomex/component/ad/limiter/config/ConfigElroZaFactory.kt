package com.obnomex.component.ad.limiter.config

import android.content.Context
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import com.obnomex.component.time.api.TimeRepository

/**
 * Holds all three injected dependencies as properties.
 */
class ConfigElroZaFactory @Inject constructor(
    val context: Context,
    val timeRepository: TimeRepository,
    val config: Config
)
