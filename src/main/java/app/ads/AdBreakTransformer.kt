package app.ads

/**
 * What a queue controller holds as its ad time source and what DalviTraModule binds as the
 * L-banner manager: AdBreakScheduler and LBannerManagerImpl implement it. Callers reach the
 * implementation's own members by casting.
 */
interface AdBreakTransformer
