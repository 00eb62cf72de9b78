/*
 * Creates a TimeshiftNielsenReporter for a media item when the player config flag
 * "playerNielsenEnabled" is on, and returns null otherwise. The injected context, dispatcher
 * provider, SDK key and reporter key are passed unchanged to each new reporter. Only mediaItem is
 * taken from the call arguments; uid, type, classicItem and uri are not used.
 */
package com.obnomex.player.reporter.nielsen

import android.content.Context
import android.net.Uri
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import nielsen.NielsenReporterKey
import nielsen.NielsenSdkKey
import nielsen.TimeshiftNielsenReporter
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaActionFactory

class LiveNielsenReporterFactory @Inject constructor(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val playerConfig: PlayerConfig,
    private val appSdkFactory: NielsenSdkKey,
    private val nielsenReporterConfig: NielsenReporterKey,
) : MediaActionFactory {

    /**
     * Requires the injected PlayerConfig to be a PlayerConfigImpl so that its config can be read.
     * The flag is checked on every call rather than once.
     */
    override fun create(uid: String?, type: String?, mediaItem: MediaItem, classicItem: ClassicItem?, uri: Uri?): AbstractRegistrableListener? =
        if ((playerConfig as PlayerConfigImpl).config.getBoolean("playerNielsenEnabled")) {
            TimeshiftNielsenReporter(
                appContext = context,
                dispatcherProvider = dispatcherProvider,
                nielsenAppSdkFactory = appSdkFactory,
                mediaItem = mediaItem,
                nielsenReporterConfig = nielsenReporterConfig,
            )
        } else {
            // When the flag is off, no listener is created for this media item.
            null
        }
}
