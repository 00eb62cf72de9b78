/*
 * Converts a Timestamp to an Instant by treating timestampSeconds as epoch seconds, for RxJava
 * mapping.
 */
package api.random

import app.timestamp.Timestamp
import java.time.Instant
import io.reactivex.rxjava3.functions.Function

object InstantMapper : Function<Timestamp, Instant> {
    override fun apply(timestamp: Timestamp): Instant {
        return Instant.ofEpochSecond(timestamp.timestampSeconds)
    }
}
