/*
 * Builds a per-media-item player reporter when the config flag "playerNielsenEnabled" is true, and
 * returns null otherwise. The flag is read on every call, so a config change affects later items.
 */
package com.obnomex.player.reporter.nielsen

import app.layout2.AbstractRegistrableListener
import app.layout2.MediaActionFactory

import android.content.Context
import android.net.Uri

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.utils.coroutines.DispatcherProvider

import javax.inject.Inject
import nielsen.LiveNielsenReporter

class ReplayNielsenReporterFactory @Inject constructor(
    val context: Context,
    val dispatcherProvider: DispatcherProvider,
    val playerConfig: PlayerConfig,
    val appSdkFactory: NielsenAppSdkFactory,
    val nielsenReporterConfig: NielsenReporterConfig
) : MediaActionFactory {
    override fun create(
        id: String?,
        categoryCode: String?,
        mediaItem: MediaItem,
        levels: ClassicItem?,
        uri: Uri?
    ): AbstractRegistrableListener? {
        // Requires the injected PlayerConfig to be a PlayerConfigImpl whose config is a
        // ConfigImpl; otherwise these casts throw ClassCastException.
        val config = playerConfig as PlayerConfigImpl
        return if ((config.config as ConfigImpl).getBoolean("playerNielsenEnabled")) {
            // The reporter gets the injected collaborators plus mediaItem; id, categoryCode,
            // levels and uri are not passed on.
            LiveNielsenReporter(
                context,
                dispatcherProvider,
                appSdkFactory,
                mediaItem,
                nielsenReporterConfig
            )
        } else null
    }
}
