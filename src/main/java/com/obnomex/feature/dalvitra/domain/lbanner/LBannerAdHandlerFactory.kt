package com.obnomex.feature.dalvitra.domain.lbanner

import javax.inject.Inject

/**
 * Only carries the requester factory for building requesters.
 */
class LBannerAdHandlerFactory @Inject constructor(
    val lBannerAdRequesterFactory: LBannerAdRequester.Factory
) {
    companion object
}
