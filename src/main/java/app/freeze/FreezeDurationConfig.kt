/*
 * A cooldown timer whose storage key is a fixed preference key. Its interval is read from
 * app-launch config in seconds on every access, so config changes apply without rebuilding the
 * timer.
 */
package app.freeze

import android.content.Context
import com.obnomex.component.time.api.TimeRepository as Marker
import com.obnomex.component.config.domain.Config as Config2
import app.cooldown.CooldownTimer
import com.obnomex.component.config.domain.ConfigImpl
import java.time.Duration

class FreezeDurationConfig(
    private val preferenceKey: String,
    private val freezeKey: String,
    private val config: Config2,
    context: Context,
    timeRepository: Marker
) : CooldownTimer(context, timeRepository) {

    override val key: String get() {
        return preferenceKey
    }

    override val interval: Duration get() {
        // Requires config to be a ConfigImpl, since the cast throws otherwise. The value under
        // freezeKey must parse as an Int, so "90" gives a 90-second interval.
        val intValue = ConfigImpl
            .getRequiredValue((config as ConfigImpl).getAppLaunchValues(), freezeKey).toInt()
        return Duration.ofSeconds(intValue.toLong())
    }
}
