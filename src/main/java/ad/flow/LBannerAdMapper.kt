package ad.flow

import ad.dto.Ad
import ad.dto.Creative
import ad.dto.InlineAd
import ad.dto.VastDoc
import ad.dto.Wrapper
import ad.dto.WrapperAd
import ads.banner.LBannerAdItem
import app.ads2.Tracking as AdTracking

/**
 * Maps a VAST ad to the L-banner it carries: the first non-linear part of its creatives. Wrappers
 * are followed through fetch, at most four deep, and only the first ad of each fetched document is
 * used. An ad without a non-linear part gives null.
 */
internal suspend fun mapLBannerAd(
    ad: Ad,
    fetch: suspend (url: String) -> VastDoc,
    parentWrappers: List<Wrapper>,
): LBannerAdItem? = when (ad) {
    is InlineAd -> {
        val inLine = ad.inLine
        inLine.creatives.orEmpty().firstNotNullOfOrNull { it.nonLinearAds?.firstOrNull() }?.let { nonLinear ->
            // Only the first creative of each wrapper contributes its non-linear part.
            val wrapperNonLinears = parentWrappers.mapNotNull {
                it.creatives.filterIsInstance<Creative>().firstOrNull()?.nonLinearAds?.firstOrNull()
            }
            LBannerAdItem(
                clickThrough = nonLinear.clickThrough,
                errorTrackingUrls = mergeExtensions(inLine, parentWrappers),
                // Same order as the linear items: the creative's events, each wrapper's, then
                // impressions, then click tracking, inline entries ahead of the wrappers'.
                trackings = buildList {
                    addAll(nonLinear.trackingEvents.orEmpty().map { AdTracking(it.event, it.uri) })
                    addAll(wrapperNonLinears.flatMap { it.trackingEvents.orEmpty().map { tracking -> AdTracking(tracking.event, tracking.uri) } })
                    addAll(inLine.impressions.map { AdTracking("impression", it.uri) })
                    addAll(parentWrappers.flatMap { it.impressions.map { impression -> AdTracking("impression", impression.uri) } })
                    addAll(nonLinear.clicksTracking.map { AdTracking("clickTracking", it) })
                    addAll(wrapperNonLinears.flatMap { it.clicksTracking.map { uri -> AdTracking("clickTracking", uri) } })
                },
                // A non-linear without a static resource keeps a null image URL.
                imageUrl = nonLinear.staticResource,
            )
        }
    }

    is WrapperAd -> when {
        // Wrapper chains deeper than four levels are not followed.
        parentWrappers.size >= 4 -> null
        else -> fetch(ad.wrapper.vastAdTagUri).ads.firstOrNull()?.let {
            mapLBannerAd(it, fetch, parentWrappers + ad.wrapper)
        }
    }
}
