/*
 * Builds an analytics session for one media item when remote config allows it. It reads the
 * NpawData carried in the media item's bag and fills an AnalyticsOptions from that data, the asset
 * and app resources. It then builds an NpawPlugin and a video adapter over a Media3 player
 * adapter, and returns both inside an NpawFallbackHandler. The v7 flag must be on in both the
 * injected PlayerConfig and the factory's PlayerConfig. Otherwise, or when the bag has no NpawData
 * or no account code, the result is null. The casts require PlayerConfigImpl and ConfigImpl to be
 * the injected implementations.
 */
package com.obnomex.plugin.npaw.core

import android.os.Build
import app.player.util.findBagValue
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.plugin.npaw.core.model.NpawData
import com.npaw.NpawPlugin
import com.npaw.core.options.AnalyticsOptions
import javax.inject.Inject
import app.tag.MediaContent
import app.npaw.media3.AdAwareMedia3ExoPlayerAdapter
import app.npaw.media3.NpawFallbackHandler
import com.obnomex.feature.player.domain.config.PlayerConfig
import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase

class CreatePlayerAnalyticsAdapterUseCaseImpl @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val adapterFactory: NpawPlayerAnalyticsAdapterFactory
) : CreatePlayerAnalyticsAdapterUseCase {

    override fun createPlayerAnalyticsAdapter(mediaContent: MediaContent): NpawFallbackHandler? {
        if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerNPAWv7Enabled")) {
            val npawData = mediaContent.mediaItem.findBagValue(NpawData::class.java) as NpawData?
            val assetContent = mediaContent.assetContent
            val context = adapterFactory.context
            val accountCode = npawData?.accountCode
            // The smart casts from this check let accountCode go to the builder and let npawData
            // be read below without null handling.
            if (npawData != null && accountCode != null) {
                // The factory's own player config decides both the v7 switch and the manual init
                val factoryConfig = (adapterFactory.playerConfig as PlayerConfigImpl).config as ConfigImpl
                if (factoryConfig.getBoolean("playerNPAWv7Enabled")) {
                    val builder = NpawPlugin.Builder(adapterFactory.applicationContext, accountCode)

                    val asset = assetContent.asset
                    // The asset's reference becomes the content resource, and its format fills
                    // custom dimension 7 further down.
                    val contentResource = asset.reference
                    val dimension7 = asset.format

                    val options = AnalyticsOptions()

                    options.enabled = true
                    options.appReleaseVersion = adapterFactory.versionName
                    options.appName = context.getString(R.string.app_plugin_npaw_app_name)
                    options.username = npawData.userName
                    options.deviceCode = context.getString(R.string.app_plugin_npaw_device_code)
                    options.contentTitle = npawData.title

                    //Other useful informations about the Content:
                    options.isLive = npawData.isLive
                    options.contentResource = contentResource
                    // Duration is an Int in the data but a Double here, so 5400 becomes 5400.0,
                    // and a missing duration stays null.
                    options.contentDuration = npawData.duration?.toDouble()
                    options.contentType = npawData.contentType
                    options.contentChannel = npawData.contentChannel
                    options.contentId = npawData.contentId

                    options.program = npawData.contentProgram

                    //Custom information for content
                    options.contentCustomDimension1 = npawData.customDimension1
                    options.contentCustomDimension3 = npawData.customDimension3
                    options.contentCustomDimension4 = npawData.customDimension4
                    options.contentCustomDimension5 = npawData.customDimension5
                    options.contentCustomDimension6 = npawData.customDimension6
                    options.contentCustomDimension7 = dimension7
                    options.contentCustomDimension9 = context.resources.getString(R.string.app_plugin_npaw_customDimension9)
                    options.contentCustomDimension10 = npawData.customDimension10
                    // Config versions are flattened into one comma-separated string, so a version
                    // list of 3 and 12 is sent as "3,12".
                    options.contentCustomDimension12 = (adapterFactory.config as ConfigImpl).getConfigVersion().joinToString(",")
                    options.contentCustomDimension16 = npawData.customDimension16
                    options.contentCustomDimension18 = Build.FINGERPRINT

                    options.isOffline = false

                    options.nonFatalErrors = arrayOf("")

                    val analyticsPlugin = builder
                        .setAnalyticsOptions(options)
                        .build()

                    //fire events when offline
                    analyticsPlugin.fireOfflineEvents()

                    // The video adapter is built from the same plugin, so it reports under the
                    // options set above, and each call creates a new
                    // AdAwareMedia3ExoPlayerAdapter.
                    val videoAdapter = analyticsPlugin.videoBuilder()
                        .setPlayerAdapter(AdAwareMedia3ExoPlayerAdapter(context))
                        .build()

                    // Init is fired here only when this second flag is on in the factory's config;
                    // otherwise this code fires no init.
                    if (factoryConfig.getBoolean("playerYouboraFireInitManuallyEnabled")) {
                        videoAdapter.fireInit()
                    }

                    // The handler holds the plugin and gets the video adapter attached after
                    // construction, so callers reach both through one object.
                    return NpawFallbackHandler(analyticsPlugin).apply {
                        this.videoAdapter = videoAdapter
                    }
                }
            }
        }
        // Reached when either v7 flag is off, when the bag has no NpawData, or when that data has
        // no account code.
        return null
    }
}
