package com.obnomex.plugin.ixlelor

import android.content.Context
import android.os.Build
import callbacks.PlayerOverlayTaggingPlan
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import ixlelor.player.IxleLorView
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.feature.player.domain.config.PlayerConfig
import providers.ProviderSource
import javax.inject.Inject

class IxleLorPlayerOverlayMobilePluginFactory @Inject constructor(
        val context: Context,
        val playerConfig: PlayerConfig,
        val stackTraceTaggingPlan: StackTraceTaggingPlan,
        val playerOverlayTaggingPlan: PlayerOverlayTaggingPlan
) : ProviderSource {

    override fun provide(): IxleLorView? {
        // Returns null unless playerIxleLorEnabled is true and the device runs API 24 (N) or
        // later. The casts throw if playerConfig is another PlayerConfig type.
        return if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerIxleLorEnabled") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Passes false here; the TV factory passes true.
            IxleLorView(context, playerConfig, stackTraceTaggingPlan, playerOverlayTaggingPlan, false)
        } else {
            null
        }
    }
}
