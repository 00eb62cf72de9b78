package api.random

import app.timestamp.Timestamp
import java.time.Instant
import xs.f_2

object InstantMapper : f_2<Timestamp, Instant> {
    override fun apply(timestamp: Timestamp): Instant {
        // Only seconds are read, so the Instant always has zero nanoseconds.
        return Instant.ofEpochSecond(timestamp.seconds)
    }
}
