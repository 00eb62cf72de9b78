package media.playback;

import androidx.media3.exoplayer.source.ads.AdsLoader;

/**
 * Adds no members of its own and only extends AdsLoader.Provider.
 */
public interface RetryPolicyContract extends AdsLoader.Provider {
}
