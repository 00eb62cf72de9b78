package media.playback;

import ads.AdsLoaderProvider;

/**
 * Adds no members of its own and only extends AdsLoaderProvider.
 */
public interface RetryPolicyContract extends AdsLoaderProvider {
}
