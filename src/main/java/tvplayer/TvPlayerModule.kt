/*
 * Configures a Toothpick module for TV playback. When the module is created, it registers a
 * watch-next reporter factory with the parent scope's ItemCollection. It then binds shared player
 * abstractions to TV implementations. Control tracking, state and events are resolved through
 * provider instances, and Tagged maps to the TV splash presenter.
 */
package tvplayer

import com.obnomex.feature.player.presentation.tv.control.TvSplashDescriptorPresenter
import com.obnomex.feature.player.presentation.tv.control.skipintro.TvSkipControlViewHandler
import com.obnomex.feature.player.presentation.tv.watchnext.WatchNextReporterFactory
import app.player.control2.ControlEvents
import app.player.control2.ControlState
import app.player.control2.ControlTracker
import skipcontrol.SkipControlViewHandler
import app.tag.Tagged
import toothpick.Scope
import toothpick.config.Module
import app.layout.tracking.ItemCollection
import com.obnomex.feature.offline.domain.tv.mediaplayer.usecase.TvFillLocalMediaPlayerItemQueueUseCase
import localqueue.FillLocalMediaPlayerItemQueueUseCase

/**
 * DI container to retrieve specific TV implementation
 */
internal class TvPlayerModule(parentScope: Scope) : Module() {
    /**
     * Registration runs in the constructor, so every new module adds the factory to whatever
     * ItemCollection the parent scope supplies.
     */
    init {
        val itemCollection = parentScope.getInstance(ItemCollection::class.java, null)
        itemCollection.addReporterFactory(parentScope.getInstance(WatchNextReporterFactory::class.java, null))
        bind(SkipControlViewHandler::class.java).to(TvSkipControlViewHandler::class.java)
        bind(FillLocalMediaPlayerItemQueueUseCase::class.java).to(TvFillLocalMediaPlayerItemQueueUseCase::class.java)

        // toProviderInstance keeps this one provider object and consults it for every lookup of
        // the bound type.
        bind(ControlTracker::class.java).toProviderInstance(NullProvider())
        bind(ControlState::class.java).toProviderInstance(NullProvider())
        bind(ControlEvents::class.java).toProviderInstance(NullProvider())

        bind(Tagged::class.java).to(TvSplashDescriptorPresenter::class.java)
    }
}
