package clock

import com.obnomex.utils.time.clock.ClockRepository
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The repository's current time (corrected by the time server's offset once known) in the
 * device's time zone.
 */
fun ClockRepository.toZonedDateTime(): ZonedDateTime = currentInstant().atZone(ZoneId.systemDefault())
