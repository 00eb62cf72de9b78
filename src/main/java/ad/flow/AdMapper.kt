/*
 * Turns parsed VAST ad breaks into AdBreakItem lists for playback, and resolves wrapper ads by
 * calling the supplied fetch function recursively. fetchWrapperAds picks the ad source, resolveAds
 * decides how sequenced and unsequenced ads relate, and mapAdItems either builds playable items
 * from inline linear creatives or follows a wrapper's tag URI. The growing list of parent wrappers
 * is passed down through every call, so inline items inherit the tracking, impression, click,
 * error and verification data of each wrapper above them. Wrapper chains stop after four levels.
 */
package ad.flow

import ad.dto.Ad
import ad.dto.AdBreak
import ad.dto.AdTagUriAdSource
import ad.dto.Creative
import ad.dto.Extension
import ad.dto.ExtensionType
import ad.dto.InLine
import ad.dto.InlineAd
import ad.dto.VastAdDataAdSource
import ad.dto.VastDoc
import ad.dto.Wrapper
import ad.dto.WrapperAd
import app.ads2.AdBreakItem
import app.ads2.AdSpotItem
import app.ads2.AdSpotItem.PlayableAdSpotItem
import app.ads2.JavaScriptResource as AdJavaScriptResource
import app.ads2.MediaFile as AdMediaFile
import app.ads2.Tracking as AdTracking
import app.ads2.Verification as AdVerification
import com.obnomex.feature.player.domain.ad.AdType
import time.parseDuration

/**
 * Returns the inline ad's error URLs followed by those of each parent wrapper in chain order; a
 * null inLine contributes nothing.
 */
internal fun mergeExtensions(inLine: InLine?, parentWrappers: List<Wrapper>): List<String> {
    val inLineExtensions = inLine?.errors ?: emptyList()
    val wrapperExtensions = parentWrappers.flatMap { it.errors }
    return inLineExtensions + wrapperExtensions
}

/**
 * A null list yields an empty result; only extensions of the AdVerifications type contribute, and
 * their verification lists are flattened in order.
 */
internal fun extractAdVerifications(list: List<Extension>?) =
    list.orEmpty()
        .filter { it.extensionType is ExtensionType.AdVerifications }
        .flatMap { (it.extensionType as ExtensionType.AdVerifications).adVerifications }

internal suspend fun mapAdBreak(
    adBreak: AdBreak,
    fetch: suspend (url: String, parentWrappers: List<Wrapper>) -> VastDoc,
    isFirst: Boolean,
): AdBreakItem = AdBreakItem(
    adType = when {
        // Any of these offset forms counts as a preroll: "00:00:00.000", "0%", "start" or "0";
        // everything else, such as "00:05:00" or "50%", is a midroll.
        adBreak.timeOffset.value.startsWith("00:00:00") -> AdType.PREROLL
        adBreak.timeOffset.value == "0%" -> AdType.PREROLL
        adBreak.timeOffset.value == "start" -> AdType.PREROLL
        adBreak.timeOffset.value.toLongOrNull() == 0L -> AdType.PREROLL
        else -> AdType.MIDROLL
    },
    adSpots = fetchWrapperAds(adBreak, fetch),
    trackingEvents = adBreak.trackingEvents.map { AdTracking(it.event, it.uri) },
    isFirstInAdPosition = isFirst,
)

/**
 * Breaks are mapped one after another in list order, and only the break at index 0 is marked first
 * in its ad position.
 */
internal suspend fun mapAdBreaks(
    adBreaks: List<AdBreak>,
    fetch: suspend (url: String, parentWrappers: List<Wrapper>) -> VastDoc,
): List<AdBreakItem> = adBreaks.mapIndexed { index, adBreak ->
    mapAdBreak(
        adBreak = adBreak,
        fetch = fetch,
        isFirst = index == 0,
    )
}

internal suspend fun mapAdItems(
    ad: Ad,
    fetch: suspend (url: String, parentWrappers: List<Wrapper>) -> VastDoc,
    parentWrappers: List<Wrapper>,
    prerolls: List<PlayableAdSpotItem>? = null,
    allowFallback: Boolean = true,
): List<AdSpotItem> = when (ad) {
    is InlineAd -> {
        // Only creatives with a linear part become items, one PlayableAdSpotItem each; a null
        // creative list gives an empty result.
        val inLine = ad.inLine
        val creatives = inLine.creatives
        creatives?.let { itCreatives ->
            itCreatives.filter { it.linear != null }
                .map {
                    val linearCreative = it.linear!!
                    val duration = parseDuration(linearCreative.duration)
                    PlayableAdSpotItem(
                        id = it.id,
                        title = inLine.adTitle,
                        clickThrough = linearCreative.clickThrough,
                        durationInMillis = duration,
                        mediaFiles = linearCreative.mediaFiles?.map {
                            AdMediaFile(it.minBitrate, it.bitrate, it.maxBitrate, it.width, it.height, it.type, it.content)
                        },
                        errorTrackingUrls = mergeExtensions(inLine, parentWrappers),
                        trackings = buildList {
                            // Tracking order is the linear creative's events, then the linear
                            // events of each wrapper's first Creative, then impressions, then
                            // click tracking, with inline entries before wrapper entries in each
                            // group.
                            addAll(linearCreative.trackingEvents.orEmpty().map { AdTracking(it.event, it.uri) })
                            // Wrappers whose creatives list holds no Creative are skipped and add
                            // no events.
                            addAll(parentWrappers.mapNotNull { it.creatives.filterIsInstance<Creative>().firstOrNull() }.flatMap {
                                it.linear?.trackingEvents?.map { AdTracking(it.event, it.uri) } ?: emptyList()
                            })
                            addAll(buildList {
                                addAll(inLine.impressions.orEmpty().map { AdTracking("impression", it.uri) })
                                addAll(parentWrappers.flatMap { it.impressions.map { impression -> AdTracking("impression", impression.uri) } })
                            })
                            addAll(buildList {
                                addAll(linearCreative.clicksTracking.orEmpty().map { AdTracking("clickTracking", it) })
                                addAll(parentWrappers.mapNotNull { it.creatives.filterIsInstance<Creative>().firstOrNull() }.flatMap { it.linear?.clicksTracking?.map { uri -> AdTracking("clickTracking", uri) } ?: emptyList() })
                            })
                        },
                        verification = buildList {
                            addAll(inLine.adVerifications ?: emptyList())
                            addAll(parentWrappers.flatMap { it.adVerifications ?: emptyList() })
                            // isEmpty checks this list after the standard verifications are added,
                            // so extension-based verifications are used only when neither the
                            // inline ad nor any wrapper declares any.
                            if (isEmpty()) {
                                addAll(extractAdVerifications(inLine.extensions))
                                addAll(parentWrappers.flatMap { extractAdVerifications(it.extensions.filterIsInstance<Extension>()) })
                            }
                        }.map {
                            AdVerification(
                                vendor = it.vendor,
                                javaScriptResource = it.javaScriptResource?.let { resource ->
                                    AdJavaScriptResource(resource.content, resource.browserOptional)
                                },
                                trackingEvents = it.trackingEvents.map { tracking -> AdTracking(tracking.event, tracking.uri) },
                                verificationParameters = it.verificationParameters,
                            )
                        },
                        skipOffset = linearCreative.skipOffset?.toMillis(duration),
                        adBuffets = prerolls?.filter { it.durationInMillis?.let { p -> p <= duration ?: return@filter false } == true },
                    )
                }
        } ?: emptyList()
    }

    is WrapperAd -> {
        when {
            // Wrapper chains deeper than four levels are not followed.
            parentWrappers.size >= 4 -> emptyList()
            else -> {
                // The current wrapper is appended before fetching, so the fetch call and all
                // nested items see the full chain including this level.
                val wrappers = parentWrappers + ad.wrapper
                val vastDoc = fetch(ad.wrapper.vastAdTagUri, wrappers)
                val resolvedAd = vastDoc.ads
                when {
                    // When the fetched document has no ads, the wrapper allows fallback, and
                    // prerolls were supplied, a single placeholder carrying those prerolls
                    // replaces the empty result.
                    resolvedAd.isEmpty() && ad.wrapper.fallbackOnNoAd && prerolls.orEmpty().isNotEmpty() -> listOf(AdSpotItem.PlaceholderAdSpotItem(prerolls.orEmpty()))
                    else -> resolveAds(resolvedAd, fetch, wrappers, allowFallback)
                }
            }
        }
    }
}

internal suspend fun resolveAds(
    ads: List<Ad>,
    fetch: suspend (url: String, parentWrappers: List<Wrapper>) -> VastDoc,
    parentWrappers: List<Wrapper>?,
    allowFallback: Boolean,
): List<AdSpotItem> = when {
    // With no sequenced ads, or when fallback is allowed, every ad is mapped with fallback
    // disabled, so nested documents reached through wrappers take the sequenced branch if they
    // contain sequenced ads.
    !ads.any { it.sequence != null } || allowFallback -> ads.flatMap { mapAdItems(it, fetch, parentWrappers.orEmpty(), allowFallback = false) }
    else -> {
        // Ads without a sequence become the fallback items of the sequenced ones.
        val prerolls = ads.filter { it.sequence == null }.flatMap { mapAdItems(it, fetch, parentWrappers.orEmpty()) }

        // Only playable items can serve as fallbacks; placeholders produced by unsequenced
        // wrappers are dropped here.
        val playablePrerolls = prerolls.filterIsInstance<PlayableAdSpotItem>()

        val orderedOverlays = ads.filter { it.sequence != null }
            .flatMap { mapAdItems(it, fetch, parentWrappers.orEmpty(), playablePrerolls, allowFallback = false) }

        // The unsequenced ads are not returned themselves; they appear only as adBuffets or
        // placeholder contents of the sequenced ads.
        orderedOverlays
    }
}


internal suspend fun fetchWrapperAds(
    adBreak: AdBreak,
    fetch: suspend (url: String, parentWrappers: List<Wrapper>) -> VastDoc,
): List<AdSpotItem> = when (val adSource = adBreak.adSource) {
    // With no ad source the break has no spots. Both sources sort the ads with
    // NumericStringComparator and start resolution with no wrapper chain and fallback disabled.
    null -> emptyList()
    is VastAdDataAdSource -> resolveAds(adSource.vastDoc.ads.sortedWith(NumericStringComparator()), fetch, null, false)

    is AdTagUriAdSource -> {
        // The tag URI is fetched with an empty wrapper chain because it is the top-level document.
        val content = fetch(adSource.adTagUri.uri, emptyList())
        resolveAds(content.ads.sortedWith(NumericStringComparator()), fetch, null, false)
    }
}
