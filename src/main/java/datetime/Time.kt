package datetime

import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.utils.time.clock.ClockRepository
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * The clock's current time in the repository's time zone (the device's zone for any other clock).
 */
fun zonedDateTimeNow(clockRepository: ClockRepository): ZonedDateTime {
    val timeZone = (clockRepository as? DefaultTimeRepository)?.timeZone ?: TimeZone.getDefault()
    return clockRepository.currentInstant().atZone(timeZone.toZoneId())
}
