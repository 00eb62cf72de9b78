package lbanner

/**
 * Told when an L-banner cue is displayed (LBannerManagerImpl.durationListener), with the cue's
 * offset in the content, in milliseconds.
 */
interface LBannerDurationListener {
    fun onLBannerDisplayed(offset: Long)
}
