/*
 * Saves the time of the last recordNow under the subclass key in the default shared preferences.
 * isWithin then checks whether the subclass interval after that time ends before now plus a given
 * delay.
 */
package app.cooldown

import android.content.Context
import androidx.core.content.edit
import com.obnomex.component.time.api.TimeRepository as Marker
import com.obnomex.component.time.api.DefaultTimeRepository
import java.time.Duration
import java.time.Instant
import android.preference.PreferenceManager

abstract class CooldownTimer (
    context: Context,
    val timeRepository: Marker,
) : AdBreakHandle {

    val preferences = context.getSharedPreferences(
        PreferenceManager.getDefaultSharedPreferencesName(context),
        Context.MODE_PRIVATE
    )

    abstract val key: String
    abstract val interval: Duration

    override fun isWithin(delay: Duration): Boolean {
        // A missing key reads as 0, the epoch, so isWithin returns true until recordNow first
        // runs.
        val lastTime = Instant.ofEpochMilli(preferences.getLong(key, 0))
        val deadline = lastTime.plus(interval)
        val now = Instant.ofEpochMilli((timeRepository as DefaultTimeRepository).currentTimeMillis())
        // With interval 10 min, last 12:00, now 12:05 and delay 6 min, the deadline 12:10 is
        // before 12:11, so the result is true.
        return deadline.isBefore(now.plus(delay))
    }

    override fun recordNow() {
        val now = Instant.ofEpochMilli((timeRepository as DefaultTimeRepository).currentTimeMillis())
        preferences.edit {
            putLong(key,  now.toEpochMilli())
        }
    }
}
