package common

import com.obnomex.utils.time.clock.ClockRepository
import java.time.Instant

/**
 * The clock's current time (the local clock corrected by the time server's offset) as an Instant.
 */
fun instantNow(clockRepository: ClockRepository): Instant = clockRepository.currentInstant()
