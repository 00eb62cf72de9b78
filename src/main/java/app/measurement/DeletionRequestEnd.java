package app.measurement;

import android.adservices.measurement.DeletionRequest;

import java.time.Instant;

public abstract class DeletionRequestEnd {
    /**
     * Passes the Instant to the builder, and returns what setEnd
     * returns.
     */
    public static DeletionRequest.Builder setEnd(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }
}
