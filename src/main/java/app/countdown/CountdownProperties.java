/*
 * Immutable value holding three countdown durations in milliseconds. Equality, hashing and the
 * text form all use every one of the three fields.
 */
package app.countdown;

public final class CountdownProperties {
    public final long minimumCountdownDurationInMillis;
    public final long beforeCompleteCountdownDurationInMillis;
    public final long afterCompleteCountdownDurationInMillis;

    public CountdownProperties(long minimumCountdownDurationInMillis, long beforeCompleteCountdownDurationInMillis, long afterCompleteCountdownDurationInMillis) {
        this.minimumCountdownDurationInMillis = minimumCountdownDurationInMillis;
        this.beforeCompleteCountdownDurationInMillis = beforeCompleteCountdownDurationInMillis;
        this.afterCompleteCountdownDurationInMillis = afterCompleteCountdownDurationInMillis;
    }

    /**
     * Equal only when all three durations match. A null argument fails the instanceof check and
     * returns false, and the class is final, so no subclass can be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountdownProperties)) {
            return false;
        }
        CountdownProperties countdownProperties = (CountdownProperties) obj;
        if (this.minimumCountdownDurationInMillis != countdownProperties.minimumCountdownDurationInMillis) {
            return false;
        }
        if (this.beforeCompleteCountdownDurationInMillis != countdownProperties.beforeCompleteCountdownDurationInMillis) {
            return false;
        }
        return this.afterCompleteCountdownDurationInMillis == countdownProperties.afterCompleteCountdownDurationInMillis;
    }

    @Override
    public final int hashCode() {
        long minimum = this.minimumCountdownDurationInMillis;
        long beforeComplete = this.beforeCompleteCountdownDurationInMillis;
        long afterComplete = this.afterCompleteCountdownDurationInMillis;
        // Folds each long into an int by XORing its high and low halves, then combines the three
        // as (a*31+b)*31+c, letting int overflow wrap. For durations 1, 2 and 3 this gives
        // (1*31+2)*31+3 = 1026. Equal objects therefore always hash alike.
        return ((((((int) (minimum ^ (minimum >>> 32))) * 31) + ((int) (beforeComplete ^ (beforeComplete >>> 32)))) * 31) + ((int) (afterComplete ^ (afterComplete >>> 32))));
    }

    @Override
    public final String toString() {
        // Yields text such as CountdownProperties(minimumCountdownDurationInMillis=1,
        // beforeCompleteCountdownDurationInMillis=2, afterCompleteCountdownDurationInMillis=3).
        return new StringBuilder("CountdownProperties(minimumCountdownDurationInMillis=").append(this.minimumCountdownDurationInMillis).append(", beforeCompleteCountdownDurationInMillis=").append(this.beforeCompleteCountdownDurationInMillis)
                .append(", afterCompleteCountdownDurationInMillis=").append(this.afterCompleteCountdownDurationInMillis)
                .append(")").toString();
    }
}
