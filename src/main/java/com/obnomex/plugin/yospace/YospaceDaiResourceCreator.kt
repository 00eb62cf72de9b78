/*
 * Turns a MediaContent into a DAI MediaResource when the asset's provider qualifies, and returns
 * null otherwise. It first checks the asset with YospaceIsDaiAssetUseCase. It then parses the
 * item's raw metadata into YospaceData and appends its targeting entries to the source URI as
 * query parameters. Next it attaches optional DRM settings. Finally, a player config flag chooses
 * between a full resource and a minimal one.
 */
package com.obnomex.plugin.yospace

import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.plugin.yospace.model.YospaceData
import drmsettings.DrmSettings
import javax.inject.Inject
import mediacontent.MediaContent
import mediaresource.MediaResource
import playerplugin.ResourceCreator

class YospaceDaiResourceCreator @Inject constructor(
    private val isDaiAssetUseCase: YospaceIsDaiAssetUseCase,
    private val playerConfig: PlayerConfig
) : ResourceCreator {

    override fun createResource(mediaContent: MediaContent): MediaResource? {
        val source = mediaContent.source
        return if (isDaiAssetUseCase(source.asset())) {
            val defaultUri = source.uri()
            val mediaItem = mediaContent.metadata
            val rawData = mediaItem.raw
            // If raw is null, yospaceData is null, uri stays null, and the method returns null
            // even for a DAI asset.
            val yospaceData = rawData?.toJsonObjectOrDefault(YospaceData::class.java)
            val uri = yospaceData?.let {
                defaultUri
                    .buildUpon()
                    .apply {
                        it.targeting?.forEach { entry ->
                            appendQueryParameter(entry.key, entry.value)
                        }
                    }
                    .build()
            }

            return uri?.let {
                // A missing drm or config gives null drmSettings; the second DrmSettings argument
                // is always false here.
                val drmSettings = source
                    .asset()
                    .drm
                    ?.config
                    ?.let { config ->
                        DrmSettings(config, false)
                    }

                // Requires playerConfig to be a PlayerConfigImpl at runtime, since the cast throws
                // otherwise. When the flag is on, the raw metadata and shouldLogPlayer are
                // forwarded too.
                return@let if ((playerConfig as PlayerConfigImpl).isMediaItemMetadataEnabled()) {
                    MediaResource(
                        uri = it,
                        drmSettings = drmSettings,
                        offlineDuration = mediaContent.assetDuration(),
                        isDai = true,
                        metadata = rawData,
                        shouldLogPlayer = mediaItem.shouldLogPlayer
                    )
                } else {
                    // With the flag off, only the URI, DRM, duration and DAI marker are set.
                    MediaResource(
                        uri = it,
                        drmSettings = drmSettings,
                        offlineDuration = mediaContent.assetDuration(),
                        isDai = true
                    )
                }
            }
        } else {
            // Assets from other providers yield null without reading the metadata.
            null
        }
    }
}
