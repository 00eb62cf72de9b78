package media.playback;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * Constant answers that ignore the argument: getRetryDelayMsFor returns 1000 for every load error and
 * getMinimumLoadableRetryCount returns 0.
 */
public final class FixedRetryPolicy extends DefaultLoadErrorHandlingPolicy {
    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorDetails) {
        return 1000L;
    }

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        return 0;
    }
}
