/*
 * Mutable holder for three countdown durations in milliseconds, all zero by default.
 */
package app.countdown;

public final class CountdownBuilder {
    public long minimumCountdownDurationInMillis;
    public long beforeCompleteCountdownDurationInMillis;
    public long afterCompleteCountdownDurationInMillis;

}
