package media.playback;

import androidx.media3.exoplayer.upstream.a_2;

import upstream.LoadErrorDetails;

/**
 * Constant answers that ignore the argument: a returns 1000 for every load error and b returns 0.
 */
public final class FixedRetryPolicy extends a_2 {
    @Override
    public final long a(LoadErrorDetails loadErrorDetails) {
        return 1000L;
    }

    @Override
    public final int b(int i) {
        return 0;
    }
}
