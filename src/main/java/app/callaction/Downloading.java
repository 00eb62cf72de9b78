/*
 * Immutable progress state carrying one float, compared and hashed by value and by exact class.
 */
package app.callaction;

public final class Downloading extends ProgressState {
    private final float progress;

    public Downloading(float progress) {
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
        if (!(obj instanceof Downloading)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, matching the
        // floatToIntBits hash; a Paused with the same progress is never equal.
        return Float.compare(this.progress, ((Downloading) obj).progress) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public String toString() {
        return "Downloading(progress=" + this.progress + ")";
    }
}
