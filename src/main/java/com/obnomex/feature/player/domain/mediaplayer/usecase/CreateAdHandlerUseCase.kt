/*
 * Builds the ads provider for a content item, or returns null when the item's advertising has no
 * DalviTraAdRequestUrlData. createAdHandler derives the request URL and duration for the requester
 * and an optional capping object. It also builds a transformer carrying the ad splash, an optional
 * DalviTraAdapter and the item's analytics. It then bundles these with the factory's ad tagging
 * plan.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.dalvitra.domain.requester.buildAdRequestUrl
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import android.content.Context
import app.ads.AdHandlerFactory
import app.npaw.media3.NpawFallbackHandler
import app.player.util.buildSplashDescriptor
import ads.engine.QueueAdsProvider
import ad.player.DalviTraAdapter
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.dalvitra.domain.adhandler.AdsQueueAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequestUrlData
import com.obnomex.feature.dalvitra.domain.transformer.AdsQueueAdItemTransformer
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateAdHandlerUseCase @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val adHandlerFactory: AdHandlerFactory,
    private val deviceResolutionProvider: DeviceResolutionProvider
) {
    fun createAdHandler(
        context: Context,
        contentItem: MediaItem,
        npawFallbackHandler: NpawFallbackHandler?
    ): QueueAdsProvider? {
        // Duration is in seconds and becomes milliseconds for the requester: 30 becomes 30000, and
        // a null duration stays null.
        val durationSeconds = contentItem.media.duration
        val durationMs = durationSeconds?.let { TimeUnit.SECONDS.toMillis(it) }
        val advertising = contentItem.advertising
        val splashImages = contentItem.media.images.adJingle
        // Uses the adJingle images, not the content's jingle field; when they are absent, the
        // descriptor is null.
        val splashDescriptor = splashImages?.let {
            buildSplashDescriptor(it, deviceResolutionProvider)
        }
        val analytics = contentItem.action?.analytics
        // The NPAW handler reaches the ad pipeline only when "playerYouboraAdsEnabled" is true. It
        // is also dropped further down if it has no video view (videoAdapter) yet.
        var adsNpawHandler = if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerYouboraAdsEnabled")) npawFallbackHandler else null
        // adHandlerFactory must be an AdsQueueAdHandlerFactory, and playerConfig above must be a
        // PlayerConfigImpl holding a ConfigImpl; otherwise the casts throw ClassCastException.
        val adsQueueAdHandlerFactory = adHandlerFactory as AdsQueueAdHandlerFactory
        // Without DalviTraAdRequestUrlData, no requester, limiter or transformer is created, and
        // the caller gets null.
        val requestUrlData = advertising?.findFirstOfType(DalviTraAdRequestUrlData::class.java) ?: return null
        val requester = adsQueueAdHandlerFactory.dalviTraAdRequesterFactory.create(
            buildAdRequestUrl(requestUrlData),
            durationMs,
        )
        // Capping is optional; without it, elroZa is null and null is passed to both the
        // transformer and the provider.
        val elroZa = requestUrlData.capping?.let {
            adsQueueAdHandlerFactory.layoutElroZaFactory.create(it)
        }
        val transformerFactory = adsQueueAdHandlerFactory.adsQueueAdItemTransformerFactory
        if (adsNpawHandler?.videoAdapter == null) {
            adsNpawHandler = null
        }
        // An DalviTraAdapter is created only for an active handler. It is attached to the
        // handler's video adapter when one exists.
        val dalviTraAdapter = adsNpawHandler?.let { handler ->
            DalviTraAdapter().also { handler.videoAdapter?.setAdAdapter(it) }
        }
        // The transformer gets null for each of the capping, splash, adapter and analytics values
        // that is missing.
        val transformer = transformerFactory.create(elroZa, splashDescriptor, dalviTraAdapter, analytics)
        return QueueAdsProvider(requester, transformer, elroZa, adsQueueAdHandlerFactory.playerAdTaggingPlan)
    }

}
