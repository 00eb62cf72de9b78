package com.obnomex.component.analytics.player

import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Tagging plan of the ads played in the player. Every event names the ad type it is about
 * ("preroll", "midroll", "pause", "l-banner"...).
 */
interface PlayerAdTaggingPlan {
    fun trackLoad(adType: String?)

    fun trackStart(adType: String?)

    fun trackScreen(adType: String?)

    fun trackPageView(adType: String?)

    fun trackClick(adType: String?)

    fun trackSkip(adType: String?)

    fun trackSeek(adType: String?)

    fun trackResume(adType: String?)

    fun trackError(adType: String?)

    fun afterTime(adType: String)

    fun reportAdEvent(adType: String)

    fun setVisibility(adType: String?, muted: Boolean)

    fun sendEventWithFlag(adType: String, playbackActive: Boolean)

    fun sendEvent(adType: String?, analytics: Bag?)

    fun sendAction(adType: String?, layoutBag: Bag?)
}
