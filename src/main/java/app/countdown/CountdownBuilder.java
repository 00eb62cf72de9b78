package app.countdown;

/**
 * Mutable counterpart of CountdownProperties; durations are in milliseconds and default to zero.
 */
public final class CountdownBuilder implements CountdownConfig {
    public long minimumCountdownDurationInMillis;
    public long beforeCompleteCountdownDurationInMillis;
    public long afterCompleteCountdownDurationInMillis;

}
