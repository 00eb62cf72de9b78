/*
 * Binds the player feature's interfaces to their implementations for the Toothpick scope this
 * module is installed into, so injected classes receive those implementations. Three bindings are
 * marked singleton, so each of them is built once per scope. Three lists are created eagerly and
 * bound as fixed instances that every consumer in the scope shares. The other bindings have no
 * singleton marker, so this module does not share their instances. The session id provider and
 * supplier both fetch the one SessionIdStore through the scope passed to the constructor.
 */
package app.player.di

import app.player.track.TrackChooserMediator
import app.sleepmode.SleepModeFeature
import app.layout.tracking.ItemCollection
import app.list.ListHolder
import mapper.TrackMapper
import counter.PlayerStartCounter
import com.obnomex.utils.player.counter.domain.DefaultPlayerStartCounter
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdStore
import com.obnomex.feature.player.data.asset.AssetConfigRepositoryImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.data.drm.DeviceDrmTypeRepositoryImpl
import com.obnomex.feature.player.data.drm.UpfrontTokenRepositoryImpl
import com.obnomex.feature.player.data.settings.DeviceSettingsPreferencesRepositoryImpl
import com.obnomex.feature.player.data.track.preferences.local.repository.LocalTrackPreferencesRepositoryImpl
import com.obnomex.feature.player.data.track.preferences.remote.config.VideoSettingsConfigImpl
import com.obnomex.feature.player.data.track.preferences.remote.repository.VideoSettingsRepositoryImpl
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManagerImpl
import com.obnomex.feature.player.domain.dai.DefaultDaiPluginFactory
import com.obnomex.feature.player.domain.dai.DefaultDaiResourceCreator
import com.obnomex.feature.player.domain.dai.usecase.DefaultIsDaiAssetUseCase
import com.obnomex.feature.player.domain.openmeasurement.NoOpOpenMeasurementManager
import com.obnomex.feature.player.domain.sleepmode.SleepModeFeatureImpl
import com.obnomex.feature.player.presentation.animation.sideview.TransitionManagerSideViewPresenter
import com.obnomex.feature.player.presentation.playbacknotification.PlaybackNotificationManagerImpl
import com.obnomex.feature.player.presentation.track.TrackMapperImpl
import com.obnomex.feature.player.presentation.track.chooser.TrackChooserMediatorImpl
import com.obnomex.feature.player.presentation.track.language.TrackLanguageMapperImpl
import com.obnomex.feature.player.presentation.track.language.TrackLanguageResourcesProviderImpl
import lists.ListBuffer
import tracklanguage.TrackLanguageMapper
import tracklanguage.TrackLanguageResourcesProvider
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter
import toothpick.Scope
import toothpick.config.Module
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdProvider
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdSupplier
import drm.DeviceDrmTypeRepository
import com.obnomex.feature.player.domain.drm.UpfrontTokenRepository
import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase
import app.player.dai.DaiPluginFactory
import app.player.dai.DaiResourceCreator
import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository
import com.obnomex.feature.player.domain.track.preferences.remote.repository.VideoSettingsRepository
import com.obnomex.feature.player.domain.track.preferences.remote.config.VideoSettingsConfig
import com.obnomex.feature.player.domain.openmeasurement.OpenMeasurementManager
import com.obnomex.feature.player.domain.config.PlayerConfig
import assets.AssetConfigRepository
import settings.DeviceSettingsPreferencesRepository
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManager
import app.player.playbacknotification.PlaybackNotificationManager

/**
 * The scope argument is used only by the two session id providers; all other bindings are declared
 * without it.
 */
class PlayerModule(scope: Scope) : Module() {
    init {
        // The mapper, the resources provider and the track mapper are singletons, so every class
        // injected from this scope gets the same instance of each.
        bind(TrackLanguageMapper::class.java)
            .to(TrackLanguageMapperImpl::class.java)
            .singleton()
        bind(TrackLanguageResourcesProvider::class.java)
            .to(TrackLanguageResourcesProviderImpl::class.java)
            .singleton()
        bind(TrackMapper::class.java)
            .to(TrackMapperImpl::class.java)
            .singleton()
        // From here on the bindings use to() without singleton(). Injecting the same interface
        // twice can therefore give two objects unless the implementation declares its own scoping.
        bind(TrackChooserMediator::class.java)
            .to(TrackChooserMediatorImpl::class.java)
        bind(SideViewPresenter::class.java)
            .to(TransitionManagerSideViewPresenter::class.java)
        bind(IsDaiAssetUseCase::class.java)
            .to(DefaultIsDaiAssetUseCase::class.java)
        bind(DaiResourceCreator::class.java)
            .to(DefaultDaiResourceCreator::class.java)
        bind(LocalTrackPreferencesRepository::class.java)
            .to(LocalTrackPreferencesRepositoryImpl::class.java)
        bind(VideoSettingsRepository::class.java)
            .to(VideoSettingsRepositoryImpl::class.java)
        bind(VideoSettingsConfig::class.java)
            .to(VideoSettingsConfigImpl::class.java)
        bind(OpenMeasurementManager::class.java)
            .to(NoOpOpenMeasurementManager::class.java)
        // Each toInstance binding creates its object once, when PlayerModule is constructed. Every
        // injection in the scope then shares that one mutable object. For example, two consumers
        // of ListHolder see each other's changes, whereas a to() binding could give each consumer
        // its own copy.
        val listHolder = ListHolder()
        bind(ListHolder::class.java)
            .toInstance(listHolder)
        val itemCollection = ItemCollection()
        bind(ItemCollection::class.java)
            .toInstance(itemCollection)
        val listBuffer = ListBuffer()
        bind(ListBuffer::class.java)
            .toInstance(listBuffer)
        // The configuration, asset, device settings, DRM type and upfront token repositories are
        // bound unscoped, like the track preference bindings above.
        bind(PlayerConfig::class.java)
            .to(PlayerConfigImpl::class.java)
        bind(AssetConfigRepository::class.java)
            .to(AssetConfigRepositoryImpl::class.java)
        bind(DeviceSettingsPreferencesRepository::class.java)
            .to(DeviceSettingsPreferencesRepositoryImpl::class.java)
        bind(DeviceDrmTypeRepository::class.java)
            .to(DeviceDrmTypeRepositoryImpl::class.java)
        bind(UpfrontTokenRepository::class.java)
            .to(UpfrontTokenRepositoryImpl::class.java)
        // SessionIdStore is bound to its own class as a singleton, which gives the scope one
        // shared store. The two provider bindings that follow rely on this. Without singleton(),
        // each lookup of the store could build a new object, so an id written through the supplier
        // might not be read back through the provider.
        bind(SessionIdStore::class.java)
            .singleton()
        // Both session id interfaces resolve to the scope's single SessionIdStore
        bind(SessionIdProvider::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SessionIdStore::class.java))
        // A second ScopedInstanceProvider is built with the same scope and class, so the two
        // interfaces do not share a provider object. They reach the store only through the scope's
        // singleton.
        bind(SessionIdSupplier::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, SessionIdStore::class.java))
        // Audio focus, sleep mode, DAI plugin, playback notification and player start counter
        // bindings are unscoped, like the other to() bindings.
        bind(AudioFocusManager::class.java)
            .to(AudioFocusManagerImpl::class.java)
        bind(SleepModeFeature::class.java)
            .to(SleepModeFeatureImpl::class.java)
        bind(DaiPluginFactory::class.java)
            .to(DefaultDaiPluginFactory::class.java)
        bind(PlaybackNotificationManager::class.java)
            .to(PlaybackNotificationManagerImpl::class.java)
        bind(PlayerStartCounter::class.java)
            .to(DefaultPlayerStartCounter::class.java)
    }
}
