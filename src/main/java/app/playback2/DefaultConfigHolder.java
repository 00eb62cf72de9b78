package app.playback2;

import java.util.Collections;

public abstract class DefaultConfigHolder {
    /**
     * Near-empty PlaybackData: null texts, empty lists, zero positions, speed 1.0.
     */
    public static final PlaybackData DEFAULT = new PlaybackData(null, null, null, null, null, 0, 0, 1.0f, Collections.emptyList(), 0, Collections.emptyList(), Collections.emptyList(), false);
}
