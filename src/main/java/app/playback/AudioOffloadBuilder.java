/*
 * Mutable builder for DispatchEntry offload attributes, either starting empty or seeded by copying
 * an existing DispatchEntry's three flags.
 */
package app.playback;

public final class AudioOffloadBuilder {
    public boolean formatSupported;
    public boolean firstSecondaryFlag;
    public boolean secondSecondaryFlag;

    public AudioOffloadBuilder() {
    }

    public AudioOffloadBuilder(DispatchEntry delegate) {
        this.formatSupported = delegate.formatSupported;
        this.firstSecondaryFlag = delegate.firstSecondaryFlag;
        this.secondSecondaryFlag = delegate.secondSecondaryFlag;
    }

    /**
     * Rejects secondary flags without the primary: formatSupported false with either secondary
     * flag true throws IllegalStateException, while all three false builds normally.
     */
    public final DispatchEntry build() {
        if (!this.formatSupported && (this.firstSecondaryFlag || this.secondSecondaryFlag)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new DispatchEntry(this);
    }
}
