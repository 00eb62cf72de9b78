package app.cooldown

import android.content.Context
import androidx.core.content.edit
import api.random.Marker
import com.obnomex.component.time.api.DefaultTimeRepository
import java.time.Duration
import java.time.Instant
import preferences.PreferenceNames

abstract class CooldownTimer (
    context: Context,
    val timeRepository: Marker,
) : AdBreakHandle {

    val preferences = context.getSharedPreferences(
        PreferenceNames.preferencesName(context),
        Context.MODE_PRIVATE
    )

    abstract val key: String
    abstract val interval: Duration

    /**
     * True when the stored time plus interval falls before now plus delay. With nothing stored,
     * time zero is read, so this returns true.
     */
    fun isWithin(delay: Duration): Boolean {
        val lastTime = Instant.ofEpochMilli(preferences.getLong(key, 0))
        val deadline = lastTime.plus(interval)
        val now = Instant.ofEpochMilli((timeRepository as DefaultTimeRepository).currentTimeMillis())
        return deadline.isBefore(now.plus(delay))
    }

    /**
     * Stores the current time under key, to be read back by isWithin.
     */
    fun recordNow() {
        val now = Instant.ofEpochMilli((timeRepository as DefaultTimeRepository).currentTimeMillis())
        preferences.edit {
            putLong(key,  now.toEpochMilli())
        }
    }
}
