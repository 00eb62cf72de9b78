package app.measurement;

import android.adservices.measurement.DeletionRequest;

import j$.time.Instant;
import j$.time.TimeConversions;

public abstract class DeletionRequestStart {
    /**
     * Converts the j$ Instant to the platform type that the builder needs, and returns what
     * setStart returns.
     */
    public static DeletionRequest.Builder setStart(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(TimeConversions.convert(instant));
    }
}
