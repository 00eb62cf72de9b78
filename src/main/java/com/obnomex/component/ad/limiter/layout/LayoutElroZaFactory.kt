package com.obnomex.component.ad.limiter.layout

import android.content.Context
import javax.inject.Inject
import com.obnomex.component.time.api.TimeRepository

/**
 * Like ConfigElroZaFactory but without a Config dependency.
 */
class LayoutElroZaFactory @Inject constructor(
    private val context: Context,
    private val timeRepository: TimeRepository
)
