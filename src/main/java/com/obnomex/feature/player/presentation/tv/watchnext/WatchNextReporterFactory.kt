/*
 * Supplies the player with a MediaActionFactory whose create call wraps a media item and its
 * optional content item in a new WatchNextUpdater. The player config and the three watch-next use
 * cases are held as fields and shared by every updater it builds. Each call returns a separate
 * updater, and the factory keeps no per-media state between calls.
 */
package com.obnomex.feature.player.presentation.tv.watchnext

import android.net.Uri
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.watchnext.domain.usecase.AddToWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.DeleteFromWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.GetWatchNextProgramFromInternalProviderIdUseCase
import javax.inject.Inject
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaActionFactory
import app.watchnext.WatchNextUpdater

class WatchNextReporterFactory @Inject constructor(
   val config: PlayerConfig,
   val addToWatchNextUseCase: AddToWatchNextUseCase,
   val deleteFromWatchNextUseCase: DeleteFromWatchNextUseCase,
   val getWatchNextProgramFromInternalProviderIdUseCase: GetWatchNextProgramFromInternalProviderIdUseCase
) : MediaActionFactory {
   /**
    * Only mediaItem and contentItem reach the updater. playbackType, subtitlePreference and
    * artworkUri are ignored, and a null contentItem passes through unchanged.
    */
   override fun create(
      playbackType: String?,
      subtitlePreference: String?,
      mediaItem: MediaItem,
      contentItem: ClassicItem?,
      artworkUri: Uri?
   ): AbstractRegistrableListener {
      // Config goes first, then the add, delete and get-program use cases in that order. Callers
      // see the updater only as an AbstractRegistrableListener.
      return WatchNextUpdater(
         config,
         mediaItem,
         contentItem,
         addToWatchNextUseCase,
         deleteFromWatchNextUseCase,
         getWatchNextProgramFromInternalProviderIdUseCase,
      )
   }
}
