package app.measurement;

import android.adservices.measurement.DeletionRequest;

import java.time.Instant;

public abstract class DeletionRequestStart {
    /**
     * Passes the Instant to the builder, and returns what
     * setStart returns.
     */
    public static DeletionRequest.Builder setStart(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(instant);
    }
}
