/*
 * Toothpick module that sets up the DalviTra ad feature. Its init block first registers two JSON
 * serializers under node keys, then binds ad-related interfaces to implementations. Plain class
 * bindings have no scope marker, so each injection gets a new instance. OpenMeasurementManager and
 * DeviceResolutionProvider are marked singleton. The HTTP data source factory and the OkHttp
 * client come from providers whose results are shared. Those two bindings are named by a qualifier
 * class, so unqualified requests for HttpDataSource.Factory or OkHttpClient are not served by
 * them.
 */
package app.dalvitra.inject

import com.obnomex.feature.dalvitra.domain.lbanner.LBannerAdRequesterRepository as BannerAdRequesterRepository

import app.ads.AdHandlerFactory
import app.ads.AdBreakTransformer as LBannerManager
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequesterRepository as AdRequesterRepository
import app.dalvitra.tracker.AdTracker
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import com.obnomex.feature.player.domain.openmeasurement.OpenMeasurementManager
import app.util3.registerSerializer

import com.obnomex.feature.dalvitra.data.config.DalviTraConfigImpl
import com.obnomex.feature.dalvitra.data.datasource.RemoteDalviTraDataSource
import com.obnomex.feature.dalvitra.data.inject.DalviTraHttpDataSourceFactoryProvider
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient
import com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClientProvider
import com.obnomex.feature.dalvitra.data.inject.MacroReplacerProvider
import com.obnomex.feature.dalvitra.data.repository.DalviTraAdRequesterRepositoryImpl
import com.obnomex.feature.dalvitra.data.repository.LBannerAdRequesterRepositoryImpl
import com.obnomex.feature.dalvitra.data.tracker.DalviTraTracker
import com.obnomex.feature.dalvitra.domain.adhandler.AdsQueueAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.adsloader.DalviTraAdsLoaderProvider
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerDalviTraAdRequestUrlData
import com.obnomex.feature.dalvitra.domain.lbanner.LBannerManagerImpl
import com.obnomex.feature.dalvitra.domain.macro.MacroReplacer
import com.obnomex.feature.dalvitra.domain.requester.DalviTraAdRequestUrlData
import com.obnomex.feature.player.domain.annotation.DalviTraHttpDataSourceFactory
import com.obnomex.plugin.openmeasurement.OpenMeasurementManagerImpl
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProviderImpl

import okhttp3.OkHttpClient
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.source.ads.AdsLoader

import toothpick.config.Module

/**
 * The JSON node name for DalviTraAdRequestUrlData can be changed by callers. The nonlinear key
 * below stays fixed.
 */
class DalviTraModule(dalviTraJsonNodeName: String = "dalviTra") : Module() {
    init {

        // Registration runs as soon as the module is constructed. For example,
        // DalviTraModule("ads") registers the DalviTraAdRequestUrlData serializer under "ads"
        // instead of the default "dalviTra".
        registerSerializer(dalviTraJsonNodeName, DalviTraAdRequestUrlData.serializer())
        registerSerializer("nonlinear", LBannerDalviTraAdRequestUrlData.serializer())
        bind(DalviTraConfig::class.java).to(DalviTraConfigImpl::class.java)
        // A named binding: injection points must carry the DalviTraHttpDataSourceFactory
        // qualifier. The provider's result is created once and then reused.
        bind(HttpDataSource.Factory::class.java).withName(DalviTraHttpDataSourceFactory::class.java)
            .toProvider(DalviTraHttpDataSourceFactoryProvider::class.java).providesSingleton()
        bind(AdHandlerFactory::class.java).to(AdsQueueAdHandlerFactory::class.java)
        // Also named and provider-backed. Only points qualified with DalviTraOkHttpClient get this
        // shared client.
        bind(OkHttpClient::class.java).withName(DalviTraOkHttpClient::class.java).toProvider(DalviTraOkHttpClientProvider::class.java).providesSingleton()
        bind(OpenMeasurementManager::class.java).to(OpenMeasurementManagerImpl::class.java).singleton()
        // media3 asks an AdsLoader.Provider for the AdsLoader that handles an ads configuration,
        // and here DalviTraAdsLoaderProvider fills that role.
        bind(AdsLoader.Provider::class.java).to(DalviTraAdsLoaderProvider::class.java)
        bind(DalviTraDataSource::class.java).to(RemoteDalviTraDataSource::class.java)
        // AdRequesterRepository is an import alias, so the key bound here is
        // DalviTraAdRequesterRepository.
        bind(AdRequesterRepository::class.java).to(DalviTraAdRequesterRepositoryImpl::class.java)

        bind(AdTracker::class.java).to(DalviTraTracker::class.java)
        // LBannerManager is an import alias for app.ads.AdBreakTransformer, so the key bound here
        // is AdBreakTransformer, served by LBannerManagerImpl.
        bind(LBannerManager::class.java).to(LBannerManagerImpl::class.java)
        // BannerAdRequesterRepository is likewise an alias, here for LBannerAdRequesterRepository.
        bind(BannerAdRequesterRepository::class.java).to(LBannerAdRequesterRepositoryImpl::class.java)
        // With neither singleton nor providesSingleton, the provider is asked for a value on each
        // injection, and no result is cached.
        bind(MacroReplacer::class.java).toProvider(MacroReplacerProvider::class.java)

        bind(DeviceResolutionProvider::class.java).to(DeviceResolutionProviderImpl::class.java).singleton()
    }
}
