/*
 * Turns a MediaItem into a MediaSource. It infers the content type from the URI and MIME type,
 * then lazily builds and caches one Media3 factory per type from the current dataSourceFactory.
 * When the item has an ad tag, and both an ad view provider and an ads loader provider are set, it
 * wraps the content in an AdsMediaSource. DRM and load error settings are stored and pushed to
 * cached factories, and factories built later get them too. A changed dataSourceFactory reaches
 * only factories built after the cache is cleared.
 */
package com.obnomex.plugin.exoplayer.player

import androidx.media3.extractor.DefaultExtractorsFactory

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.text.SubtitleParser

import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoader
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoaderProvider
import com.obnomex.plugin.exoplayer.ad.AdMediaSourceFactory

import javax.inject.Inject

import log.Logger

import app.player.dai.OwnerHolder

/**
 * [MediaSource.Factory] for DASH, HLS and progressive content that wraps media items having an ads
 * configuration in an [AdsMediaSource].
 */
class CustomMediaSourceFactory @Inject constructor(
    context: Context,
    private val customDashManifestParser: CustomDashManifestParser,
    private val adMediaSourceFactory: AdMediaSourceFactory,
) : MediaSource.Factory {

    /**
     * While this is null, factories built here get no DRM provider from this class.
     */
    private var drmSessionManagerProvider: DrmSessionManagerProvider? = null
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy? = null
    /**
     * Set to a DefaultDataSource.Factory in init. It is read only when a per-type factory is first
     * built.
     */
    var dataSourceFactory: DataSource.Factory

    /**
     * Keyed by inferred content type. Entries stay until cleared, so each type's factory is built
     * once.
     */
    val mediaSourceFactories = LinkedHashMap<Int, MediaSource.Factory>()
    var adsLoaderProvider: AdsLoader.Provider? = null
    /**
     * Holds the loader of the most recent item that had ads; each such item replaces it.
     */
    var adsLoader: DalviTraAdsLoader? = null
    var adViewProvider: OwnerHolder? = null

    init {
        dataSourceFactory = DefaultDataSource.Factory(context)
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): MediaSource.Factory = this

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
        // Factories that already exist get the new policy here; factories built later get it in
        // createMediaSource.
        for (mediaSourceFactory in mediaSourceFactories.values) {
            mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        }
        return this
    }

    // Content types: 0 is DASH, 2 is HLS, 4 is other (progressive).
    override fun getSupportedTypes(): IntArray = intArrayOf(0, 2, 4)

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Throws IllegalStateException for an item with no local configuration.
        val localConfiguration = checkNotNull(mediaItem.localConfiguration)
        val type = Util.inferContentTypeForUriAndMimeType(localConfiguration.uri, localConfiguration.mimeType)

        // For example, an .m3u8 URI infers type 2, so the first HLS item builds and caches an
        // HlsMediaSource.Factory, and later HLS items reuse it.
        var mediaSourceFactory = mediaSourceFactories[type]
        if (mediaSourceFactory == null) {
            mediaSourceFactory = when (type) {
                0 -> DashMediaSource.Factory(dataSourceFactory).apply {
                    // DASH manifests go through CustomDashManifestParser, so dynamic streams
                    // without UTC timing get the configured default.
                    setManifestParser(customDashManifestParser)
                }
                2 -> HlsMediaSource.Factory(dataSourceFactory)
                4 -> {
                    // Constant bitrate seeking lets progressive files that lack a seek index still
                    // seek, by estimating byte positions from the bitrate.
                    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                }
                else -> null
            }
            if (mediaSourceFactory != null) {
                // The stored DRM provider and error policy are applied before caching, so a new
                // factory matches the ones already configured.
                drmSessionManagerProvider?.let { mediaSourceFactory.setDrmSessionManagerProvider(it) }
                loadErrorHandlingPolicy?.let { mediaSourceFactory.setLoadErrorHandlingPolicy(it) }
                mediaSourceFactories[type] = mediaSourceFactory
            }
        }
        // Any type not handled above leaves no factory, and this throws IllegalStateException with
        // the type in the message.
        val existingFactory = checkNotNull(mediaSourceFactory) {
            "No suitable media source factory found for content type $type"
        }

        val contentMediaSource = existingFactory.createMediaSource(mediaItem)

        // Items with no ads configuration or ad tag URI play the content source alone.
        val adTagUri = checkNotNull(mediaItem.localConfiguration).adsConfiguration?.adTagUri ?: return contentMediaSource

        // Without an ad view provider no ads are inserted and only the content source is returned.
        val adViewProvider = adViewProvider ?: return contentMediaSource.also {
            Logger
        }

        // The provider must be an DalviTraAdsLoaderProvider, or this cast throws
        // ClassCastException. A new loader, with its own coroutine scope on the IO dispatcher, is
        // built for every item that has ads.
        val customAdsLoader = adsLoaderProvider?.let {
            (it as DalviTraAdsLoaderProvider).let { adsLoaderProvider ->
                adsLoaderProvider.getAdsLoader(checkNotNull(mediaItem.localConfiguration?.adsConfiguration)) as DalviTraAdsLoader
            }
        }

        // Reached when adsLoaderProvider is null.
        if (customAdsLoader == null) {
            Logger
            return contentMediaSource
        }
        adsLoader = customAdsLoader

        // The ads identifier combines media id, content URI and ad tag. The same content with a
        // different ad tag therefore gets a different identifier.
        val adsId = listOf(
            mediaItem.mediaId,
            mediaItem.localConfiguration?.uri,
            adTagUri,
        )

        // AdsMediaSource plays the content with ads placed by customAdsLoader, builds ad media
        // through adMediaSourceFactory and shows ad views through adViewProvider.
        return AdsMediaSource(
            contentMediaSource,
            DataSpec(adTagUri),
            adsId,
            adMediaSourceFactory,
            customAdsLoader,
            adViewProvider
        )
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        this.drmSessionManagerProvider = drmSessionManagerProvider
        // Stored for factories built later and pushed to the ones already cached, as
        // setLoadErrorHandlingPolicy does.
        for (mediaSourceFactory in mediaSourceFactories.values) {
            mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        }
        return this
    }

    /**
     * The flag is ignored and this instance is returned unchanged.
     */
    override fun experimentalParseSubtitlesDuringExtraction(useProgressiveMediaSourceForSubtitles: Boolean): MediaSource.Factory =
        this
}
