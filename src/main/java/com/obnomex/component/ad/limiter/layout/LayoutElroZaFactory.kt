package com.obnomex.component.ad.limiter.layout

import android.content.Context
import app.advertising.AdvertisingCappingInfo
import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import javax.inject.Inject
import com.obnomex.component.time.api.TimeRepository

/**
 * Like ConfigElroZaFactory but without a Config dependency.
 */
class LayoutElroZaFactory @Inject constructor(
    private val context: Context,
    private val timeRepository: TimeRepository
) {
    /**
     * The limiter of one ads loader: ad breaks wait for the capping interval since the last one.
     */
    fun create(advertisingCapping: AdvertisingCapping) =
        AdvertisingCappingInfo(advertisingCapping, context, timeRepository)
}
