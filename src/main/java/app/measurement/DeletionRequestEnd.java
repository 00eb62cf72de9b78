package app.measurement;

import android.adservices.measurement.DeletionRequest;

import j$.time.Instant;
import j$.time.TimeConversions;

public abstract class DeletionRequestEnd {
    /**
     * Converts the j$ Instant to the platform type that the builder needs, and returns what setEnd
     * returns.
     */
    public static DeletionRequest.Builder setEnd(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(TimeConversions.convert(instant));
    }
}
