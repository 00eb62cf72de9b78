package app.playback2;

public abstract class DefaultConfigHolder {
    /**
     * Near-empty PlaybackData: null texts and lists, zero positions, speed 1.0.
     */
    public static final PlaybackData DEFAULT = new PlaybackData(null, null, null, null, null, 0, 0, 1.0f, null, 0, null, null, false, 7455, null);
}
