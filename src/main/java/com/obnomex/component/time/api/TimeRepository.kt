package com.obnomex.component.time.api

import com.obnomex.utils.time.clock.ClockRepository

/**
 * The app's time source: the local clock corrected by the offset to the time server (see
 * DefaultTimeRepository).
 */
interface TimeRepository : ClockRepository
