/*
 * Adapts an advertising capping rule to the cooldown timer it extends, taking the timer's interval
 * and key from the capping.
 */
package app.advertising

import android.content.Context
import com.obnomex.component.time.api.TimeRepository as Marker
import app.cooldown.CooldownTimer
import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import java.time.Duration

class AdvertisingCappingInfo(
    private val advertisingCapping: AdvertisingCapping,
    context: Context,
    timeRepository: Marker,
) :
    CooldownTimer(context, timeRepository) {

    override val interval: Duration get() {
        // The getter rebuilds the value on each read, and the seconds count is widened to Long
        // first, so a capping of 90 gives a 90-second Duration.
        return Duration.ofSeconds(advertisingCapping.durationInSeconds.toLong())
    }

    override val key: String get() {
        return advertisingCapping.type
    }
}
