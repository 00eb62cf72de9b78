package app.cooldown

import java.time.Duration

/**
 * Limits how often ad breaks run: a break is allowed once the cooldown since the last recorded one
 * has passed.
 */
interface AdBreakHandle {
    /** Whether the cooldown ends before now plus [delay]. */
    fun isWithin(delay: Duration): Boolean

    /** Records an ad break now; the cooldown starts again. */
    fun recordNow()
}
