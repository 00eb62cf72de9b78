package banner

/**
 * Listens to the L-banner control (LBannerControlViewHandler.bannerListener); no member of it is
 * called in the tree.
 */
interface BannerListener
