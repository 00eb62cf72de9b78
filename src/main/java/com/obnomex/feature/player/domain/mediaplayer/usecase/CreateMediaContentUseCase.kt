/*
 * Picks one playable asset for a media item and wraps it, together with the cached layout, into a
 * MediaContent. It derives the device DRM type from the security probe and player config, and a
 * target quality from the active network's downstream bandwidth. It reads an allowed-format map
 * with priorities from the app-launch player parameters. It then narrows the item's assets by
 * format, API level, HEVC 4K decoder support, DRM type and quality. A hardware-DRM pick gets a
 * software-DRM fallback when one matches; if nothing matches, an error item is enqueued and null
 * is returned.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import app.common.jsonArrayToSet
import app.network2.JsonConverters
import app.player.events2.LayoutMediaItem
import app.playback.error.LayoutAssetError
import app.queue.PlaybackQueue
import app.obsalin.ObsaLinConfig
import app.tag.MediaContent
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.data.core.model.player.DrmType
import com.obnomex.component.layout.data.core.model.player.Quality
import com.obnomex.feature.player.data.asset.AssetConfigRepositoryImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.data.drm.DeviceDrmTypeRepositoryImpl
import com.obnomex.feature.player.domain.asset.model.AssetConfig
import com.obnomex.feature.player.domain.asset.usecase.GetAssetContentUseCase
import com.obnomex.shared.common.feature.platform.DeviceModelProviderImpl
import content.metadata.Layout
import drm.DrmResult
import drm.DrmSecurityProbe
import kotlinx.serialization.builtins.ListSerializer
import player.content.FallbackableAssetContent
import player.content.SingleAssetContent
import assets.AssetBitrateComparator
import assetfilter.filterByDrmType
import assetfilter.findByQuality
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.ContextCompat
import javax.inject.Inject

class CreateMediaContentUseCase @Inject constructor(
    private val getAssetContentUseCase: GetAssetContentUseCase,
    private val addErrorQueueItemUseCase: AddErrorQueueItemUseCase,
    private val layoutCacheConsumer: LayoutCacheConsumer,
) {
    /**
     * Returns null only when no asset survives the filters, and in that case the given queue has
     * already received a LayoutAssetError entry through addErrorQueueItemUseCase.
     */
    fun createMediaContent(
        controller: LayoutMediaItem,
        queue: PlaybackQueue,
        layout: Layout,
        mediaItem: MediaItem,
        entityType: String,
        entityId: String,
    ): MediaContent? {
        val assets = mediaItem.media.assets

        val deviceDrmTypeRepository =
            getAssetContentUseCase.getDeviceDrmTypeUseCase.deviceDrmTypeRepository as DeviceDrmTypeRepositoryImpl
        val drmResult = DrmSecurityProbe.getSecurityLevel()
        // A failed probe, or any level other than L1 or L3, yields UNKNOWN; for example a probe
        // reporting "L2" maps to UNKNOWN.
        var deviceDrmType = if (drmResult is DrmResult.Success) {
            when (drmResult.level) {
                "L1" -> DrmType.HARDWARE
                "L3" -> DrmType.SOFTWARE
                else -> DrmType.UNKNOWN
            }
        } else {
            DrmType.UNKNOWN
        }
        // Hardware DRM is downgraded to software when forced or when the device model is excluded
        if (deviceDrmType == DrmType.HARDWARE) {
            // When the L3 limit is not forced, the device model is looked up in the
            // playerDrmHardwareExclusion JSON array; a null set leaves the type as HARDWARE.
            if (!deviceDrmTypeRepository.isLimitWidevineToL3UseCase.isWidevineLimitedToL3()) {
                val excludedModels = jsonArrayToSet(
                    ((deviceDrmTypeRepository.playerConfig as PlayerConfigImpl).config as ConfigImpl)
                        .getJsonArray("playerDrmHardwareExclusion")
                )
                if (excludedModels != null &&
                    excludedModels.contains((deviceDrmTypeRepository.deviceModelProvider as DeviceModelProviderImpl).model)
                ) {
                    deviceDrmType = DrmType.SOFTWARE
                }
            } else {
                deviceDrmType = DrmType.SOFTWARE
            }
        }

        val connectivityManager =
            ContextCompat.getSystemService(getAssetContentUseCase.context, ConnectivityManager::class.java)
        // Null when the service, the active network or its capabilities are unavailable, and that
        // null case then selects SD.
        val networkCapabilities = connectivityManager?.let { manager ->
            manager.activeNetwork?.let { network ->
                manager.getNetworkCapabilities(network)
            }
        }
        // Example: 40000 kbps gives SD, while 54000 kbps or more gives HD.
        val quality = when {
            networkCapabilities == null -> Quality.SD

            else -> {
                // A downstream bandwidth below 54 Mbit/s is not considered enough for HD
                if (networkCapabilities.linkDownstreamBandwidthKbps < 54000) Quality.SD else Quality.HD
            }
        }

        val assetConfigRepository =
            getAssetContentUseCase.getAssetConfigsUseCase.assetConfigRepository as AssetConfigRepositoryImpl
        val appLaunchMap = ((assetConfigRepository.config as PlayerConfigImpl).config as ConfigImpl).getAppLaunchValues()
        // A missing playerParameters key is treated as absent rather than failing, which leads to
        // an empty format map.
        val playerParameters = try {
            ConfigImpl.getRequiredValue(appLaunchMap, "playerParameters")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        val assetsConfig = if (playerParameters != null) {
            try {
                // Entries lacking assetType or sortIndex are dropped, and any decoding error
                // yields an empty map; with duplicate asset types, toMap keeps the last entry.
                JsonConverters.jsonFactory.decodeFromString(ListSerializer(ObsaLinConfig.serializer()), playerParameters)
                    .mapNotNull { obsaLinConfig ->
                        val name = obsaLinConfig.assetType
                        val priority = obsaLinConfig.sortIndex
                        val config = if (name != null && priority != null) AssetConfig(name, priority) else null
                        config?.let { it.assetType to it }
                    }
                    .toMap()
            } catch (e: Exception) {
                null
            } ?: emptyMap()
        } else {
            emptyMap()
        }

        // With an empty config map every asset is filtered out, so the method ends on the error
        // path. The survivors are ordered by AssetBitrateComparator, which receives the priority
        // map, and the later filters keep that order.
        val workingAssets = assets.filter { assetsConfig.containsKey(it.format) }
            .sortedWith(AssetBitrateComparator(assetsConfig))
            .let {
                val minHdApi = ((getAssetContentUseCase.playerConfig as PlayerConfigImpl).config as ConfigImpl)
                    .getInt("playerAssetQualityHDMinApi")
                // A minimum API of zero or below disables the check; for example, with 26
                // configured, a device on API 24 loses every HD asset.
                if (minHdApi > 0 && Build.VERSION.SDK_INT < minHdApi) {
                    it.filter { it.quality != Quality.HD }
                } else {
                    it
                }
            }
            .let { assetList ->
                // h265 assets are kept only when a decoder handles HEVC in 4K
                val mediaCodecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
                // A codec counts only if it is a decoder declaring HEVC, supports 3840x2160, and
                // offers Main or Main10 at Main-tier level 5.1 or higher. It is also rejected on
                // Amazon devices below Android P. Any exception rejects that codec instead of
                // aborting the scan, and a null codec list counts as unsupported.
                val is4KSupported = mediaCodecInfos?.any { codecInfo ->
                    if (codecInfo.isEncoder) return@any false
                    if (codecInfo.supportedTypes.contains(MediaFormat.MIMETYPE_VIDEO_HEVC).not()) {
                        return@any false
                    }
                    try {
                        val mediaCodecCapabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC) ?: return@any false
                        val videoCapabilities = mediaCodecCapabilities.videoCapabilities ?: return@any false
                        if (videoCapabilities.isSizeSupported(
                                3840, 2160
                            )
                        ) {
                            val is4kProfile = mediaCodecCapabilities.profileLevels.any {
                                (it.profile == CodecProfileLevel.HEVCProfileMain || it.profile == CodecProfileLevel.HEVCProfileMain10) &&
                                    it.level >= CodecProfileLevel.HEVCMainTierLevel51
                            }
                            if (is4kProfile.not()) return@any false
                            if (Build.MANUFACTURER == "Amazon" && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                return@any false
                            }
                            true
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                } ?: false

                assetList
                    .takeIf { is4KSupported } ?: assetList.filter { it.container != "h265" }
            }
        // DRM filtering runs before quality matching, so the quality lookup only sees assets that
        // match the device DRM type.
        val workingAsset = findByQuality(filterByDrmType(workingAssets, deviceDrmType), quality)

        val assetContent = workingAsset?.let { working ->
            val singleAssetContent = SingleAssetContent(working)
            // Only HARDWARE assets get a fallback; software, unknown and DRM-free assets are
            // played alone.
            when (working.drm?.type) {
                DrmType.SOFTWARE -> singleAssetContent
                DrmType.HARDWARE -> {
                    // Software DRM asset used as fallback when hardware playback fails
                    val errorAssets = workingAssets.filter { it != working }
                    val fallbackAsset = findByQuality(
                        filterByDrmType(errorAssets, DrmType.SOFTWARE),
                        quality
                    )?.let {
                        SingleAssetContent(it)
                    }
                    // If no software asset matches the same quality, the hardware asset is
                    // returned without a fallback.
                    fallbackAsset?.let { FallbackableAssetContent(singleAssetContent, it) } ?: singleAssetContent
                }
                DrmType.UNKNOWN -> singleAssetContent
                null -> singleAssetContent
            }
        }

        if (assetContent == null) {
            addErrorQueueItemUseCase.enqueueError(controller, LayoutAssetError, queue, entityType, entityId)
            return null
        }

        // The layout is cached only after an asset is found, so failed items leave nothing in the
        // cache; the returned identifier travels inside the MediaContent.
        val layoutCacheIdentifier = layoutCacheConsumer.cacheLayout(layout, true)

        return MediaContent(
            entityId = entityId,
            mediaItem = mediaItem,
            assetContent = assetContent,
            entityType = entityType,
            layoutCacheHandle = layoutCacheIdentifier
        )
    }
}
