/*
 * Immutable paused progress state holding one float, compared by value.
 */
package app.callaction;

public final class Paused extends ProgressState {
    private final float progress;

    public Paused(float progress) {
        super();
        this.progress = progress;
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check means Paused(0.5f) never equals Downloading(0.5f), even though both
        // report 0.5 progress.
        if (!(obj instanceof Paused)) {
            return false;
        }
        return Float.compare(this.progress, ((Paused) obj).progress) == 0;
    }

    @Override
    public int hashCode() {
        // floatToIntBits keeps the hash consistent with the Float.compare-based equals, for
        // example for NaN and -0.0f.
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public String toString() {
        return "Paused(progress=" + this.progress + ")";
    }
}
