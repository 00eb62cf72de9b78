package ads.playback

/**
 * A listener that an ads media source's loader registers with the ad playback tracker.
 */
interface MediaSourceCallback
