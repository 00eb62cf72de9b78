/*
 * Registers the application-scope Toothpick bindings that map service interfaces to concrete
 * Android or default implementations; all the work happens in the init block. Three OkHttpClient
 * bindings differ only by name qualifier: one unnamed, one Bootstrap, one Jwt. Several concrete
 * classes are exposed under two interfaces each through ScopedInstanceProvider on appScope. Those
 * classes are DeviceConsentManager, DefaultTimeRepository, ColdStartCountDataStore and
 * PendingQrCodeScannedParamsStore. Bindings with no singleton() or providesSingleton() give each
 * injection point a fresh instance, so any state those objects hold is not shared.
 */
package app.modules

import com.obnomex.utils.time.clock.ClockRepository
import coldstart.ColdStartCounter
import app.core2.ColdStartCountSupplier
import com.obnomex.component.account.domain.pairing.PendingQrCodeScannedParamsStore
import com.obnomex.component.ad.limiter.InterstitialElroZa
import com.obnomex.component.contentrating.data.repository.ContentRatingRepositoryImpl
import com.obnomex.component.deeplink.domain.matcher.DefaultDeepLinkParamSanitizer
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.feature.consent.device.manager.DeviceConsentManager
import com.obnomex.feature.consent.device.utils.AndroidBase64Decoder
import com.obnomex.feature.consent.device.utils.AndroidBase64Encoder
import com.obnomex.feature.newslettersubscription.data.resource.DefaultNewsletterResourceProvider
import com.obnomex.shared.common.common.InterstitialElroZaProvider
import com.obnomex.shared.common.common.inject.BootstrapOkHttpClientProvider
import com.obnomex.shared.common.common.inject.DefaultOkHttpClientProvider
import com.obnomex.shared.common.common.inject.JwtOkHttpClientProvider
import com.obnomex.shared.common.manager.AndroidConnectivityChecker
import com.obnomex.shared.common.manager.AndroidConnectivityTypeProvider
import com.obnomex.shared.common.provider.AndroidOrientationProvider
import com.obnomex.utils.core.ColdStartCountDataStore
import com.obnomex.utils.network.annotation.BootstrapOkHttpClient
import com.obnomex.utils.network.annotation.JwtOkHttpClient
import com.obnomex.utils.network.useragent.DefaultUserAgentProvider
import com.obnomex.utils.time.AndroidElapsedRealtime
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier as AppDependencies
import app.config6.ConfigSink
import app.network.ConnectivityTypeProvider
import contentrating.ContentRatingRepository
import app.cooldown.AdBreakHandle
import decoder.Base64Decoder
import deeplink.DeepLinkParamSanitizer
import encoder.Base64Encoder
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import okhttp3.OkHttpClient
import app.network.ConnectivityChecker
import newsletter.NewsletterResourceProvider
import com.obnomex.shared.common.provider.OrientationProvider
import app.pairing2.PendingQrCodeScannedParamsStoreConsumer
import app.pairing2.PendingQrCodeScannedParamsStoreSupplier as PendingQrCodeScannedParamsStoreProvider
import app.platform.Toggles
import com.obnomex.utils.time.ElapsedRealtime
import com.obnomex.component.time.api.TimeRepository as Marker
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import agent.UserAgentProvider
import com.obnomex.tornado.compose.molecule.snackbar.SnackbarHostState
import app.platform.DeviceIdProvider
import com.obnomex.shared.common.feature.platform.DeviceIdProviderImpl
import com.obnomex.utils.platform.domain.DeviceNameProvider
import com.obnomex.shared.common.feature.platform.AndroidDeviceNameProvider
import platform.DeviceModelProvider
import com.obnomex.shared.common.feature.platform.DeviceModelProviderImpl
import platform.ScreenSizeProvider
import com.obnomex.shared.common.feature.platform.ScreenSizeProviderImpl
import eventtracer.EventTracer
import com.obnomex.utils.eventtracer.DefaultEventTracer
import app.user.update.UserStateUpdateReporter
import com.obnomex.shared.common.user.UserStateUpdateReporterImpl

/**
 * Generic cross-cutting services scoped to the application: HTTP clients,
 * connectivity, device consent, clocks, time repositories, ad helpers...
 */
class AppServicesModule(appScope: Scope) : Module() {
    init {
        // Injection points with no name qualifier get this client. providesSingleton caches the
        // provider's first result, so all of them share one client.
        bind<OkHttpClient>().toProvider(DefaultOkHttpClientProvider::class).providesSingleton()
        // The BootstrapOkHttpClient annotation class serves as the qualifier, so only injection
        // sites marked with that annotation receive this separately built client.
        bind<OkHttpClient>()
            .withName(BootstrapOkHttpClient::class)
            .toProvider(BootstrapOkHttpClientProvider::class)
            .providesSingleton()
        // This client is kept apart from the other two by the JwtOkHttpClient qualifier, and its
        // provider is also called just once.
        bind<OkHttpClient>()
            .withName(JwtOkHttpClient::class)
            .toProvider(JwtOkHttpClientProvider::class)
            .providesSingleton()
        // singleton() means DefaultUserAgentProvider is constructed lazily, once per scope,
        // instead of once per injection.
        bind<UserAgentProvider>().to(DefaultUserAgentProvider::class).singleton()

        // Every injection receives the same Toggles.DEFAULT object, and no provider or constructor
        // runs.
        bind<Toggles>().toInstance(Toggles.DEFAULT)

        // AppDependencies is an import alias for DeviceConsentSupplier. This binding and
        // ConfigSink below both route through appScope to DeviceConsentManager. Each one caches
        // its own first result.
        bind<AppDependencies>()
            .toProviderInstance(ScopedInstanceProvider(appScope, DeviceConsentManager::class.java))
            .providesSingleton()
        bind<ConfigSink>()
            .toProviderInstance(ScopedInstanceProvider(appScope, DeviceConsentManager::class.java))
            .providesSingleton()
        // Neither codec binding is marked singleton, so each injection constructs a new encoder or
        // decoder.
        bind<Base64Encoder>().to(AndroidBase64Encoder::class)
        bind<Base64Decoder>().to(AndroidBase64Decoder::class)

        // Each of these platform-backed providers is built once per scope and then shared.
        bind<ConnectivityTypeProvider>().to(AndroidConnectivityTypeProvider::class).singleton()
        bind<ConnectivityChecker>().to(AndroidConnectivityChecker::class).singleton()
        bind<OrientationProvider>().to(AndroidOrientationProvider::class).singleton()
        bind<DeviceIdProvider>().to(DeviceIdProviderImpl::class).singleton()
        bind<DeviceNameProvider>().to(AndroidDeviceNameProvider::class).singleton()
        bind<DeviceModelProvider>().to(DeviceModelProviderImpl::class).singleton()
        bind<ScreenSizeProvider>().to(ScreenSizeProviderImpl::class).singleton()
        bind<EventTracer>().to(DefaultEventTracer::class).singleton()
        // One reporter, started once by the application.
        bind<UserStateUpdateReporter>().to(UserStateUpdateReporterImpl::class).singleton()

        // The single AndroidElapsedRealtime instance serves every ElapsedRealtime injection.
        bind<ElapsedRealtime>().to(AndroidElapsedRealtime::class).singleton()
        // Marker is an import alias for TimeRepository. It and ClockRepository on the next line
        // both resolve DefaultTimeRepository from appScope, with each binding caching its own
        // result.
        bind<Marker>().toProviderInstance(ScopedInstanceProvider(appScope, DefaultTimeRepository::class.java)).providesSingleton()
        bind<ClockRepository>().toProviderInstance(ScopedInstanceProvider(appScope, DefaultTimeRepository::class.java)).providesSingleton()

        // There is no singleton here, so every consumer gets its own ContentRatingRepositoryImpl.
        bind<ContentRatingRepository>().to(ContentRatingRepositoryImpl::class)

        // cold-start counter
        bind<ColdStartCountDataStore>().singleton()
        // These two bindings have no caching of their own and ask the provider on every injection.
        // They reach one shared counter only because ColdStartCountDataStore is bound as a
        // singleton on the line above.
        bind<ColdStartCounter>().toProviderInstance(ScopedInstanceProvider(appScope, ColdStartCountDataStore::class.java))
        bind<ColdStartCountSupplier>().toProviderInstance(ScopedInstanceProvider(appScope, ColdStartCountDataStore::class.java))

        // Qualified with the InterstitialElroZa name.
        bind<AdBreakHandle>()
            .withName(InterstitialElroZa::class)
            .toProvider(InterstitialElroZaProvider::class)
        // The SnackbarHostState is created once, when this module is constructed, and that same
        // object goes to every injection in the scope.
        bind<SnackbarHostState>().toInstance(SnackbarHostState())

        // No singleton is set, so each injection creates a new DefaultNewsletterResourceProvider.
        bind<NewsletterResourceProvider>().to(DefaultNewsletterResourceProvider::class)

        // One "pending QR scanned params" store instance behind both interfaces.
        bind<PendingQrCodeScannedParamsStore>().singleton()
        // Like the cold-start bindings, these rely entirely on the singleton binding above.
        // Removing it would let each interface reach a different store.
        bind<PendingQrCodeScannedParamsStoreProvider>().toProviderInstance(ScopedInstanceProvider(appScope, PendingQrCodeScannedParamsStore::class.java))
        bind<PendingQrCodeScannedParamsStoreConsumer>().toProviderInstance(ScopedInstanceProvider(appScope, PendingQrCodeScannedParamsStore::class.java))
        // The Java-class form of bind is used here. A single sanitizer, built with an empty list,
        // is shared by all injections.
        bind(DeepLinkParamSanitizer::class.java).toInstance(
            DefaultDeepLinkParamSanitizer(emptyList()),
        )
    }
}
