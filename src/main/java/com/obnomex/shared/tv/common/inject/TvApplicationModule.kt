/*
 * Wires the TV app's Toothpick graph. The init block maps interfaces to implementations and routes
 * three results to the nested Provider classes defined below. Plain to() bindings carry no reuse
 * marker, while singleton() and providesSingleton() make the scope keep one object. The providers
 * are built through their @Inject constructors, so their dependencies come from the same scope.
 * HeadersStrategyCollectionProvider gathers eight header strategies,
 * UpdaterStrategyCollectionProvider wraps itself in a TvUpdaterStrategyFactory, and
 * BoxTypeProvider reads a string resource.
 */
package com.obnomex.shared.tv.common.inject

import app.geoloc.AndroidGeolocErrorResourceManager
import com.obnomex.shared.common.feature.catalog.GeolocErrorResourceManager
import android.content.Context

import com.obnomex.component.account.data.AccountIdHeadersStrategy
import com.obnomex.feature.authentication.presentation.tv.logout.AndroidLogoutResourceManager
import com.obnomex.feature.onboarding.presentation.tv.TvOnBoardingNavigator
import com.obnomex.feature.pairing.data.tv.header.PairedBoxHeadersStrategy
import com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy
import com.obnomex.feature.pairing.domain.tv.alternativepairing.NoOpAlternativePairingMethod
import com.obnomex.feature.pairing.domain.tv.model.BoxType
import com.obnomex.feature.pairing.presentation.alternativepairing.NoOpAlternativePairingMenuPan
import com.obnomex.feature.premium.domain.subscription.strategy.ConnectedPremiumAuthenticationStrategy
import com.obnomex.feature.premium.presentation.offer.AndroidSimplePeriodResourceProvider
import com.obnomex.feature.premium.presentation.offer.SimplePeriod
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumSubscriptionNavigator
import com.obnomex.feature.profile.presentation.list.DefaultProfileListResourceProvider
import com.obnomex.feature.profile.presentation.updateavatar.DefaultAvatarSelectionResourceManager
import com.obnomex.feature.search.presentation.DefaultSearchResourceManager
import com.obnomex.feature.splash.DefaultSplashPresenter
import com.obnomex.feature.alsalor.data.qrcode.NoOpAlsalorQrCodeUrlBuilder
import com.obnomex.plugin.updater.applaunch.tv.ApplaunchUpdaterTvStrategy
import com.obnomex.feature.updater.UpdateListener
import com.obnomex.shared.common.component.monetization.ConfigMonetizationModelProvider
import com.obnomex.shared.common.feature.authentication.strategy.AdvertisingIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.DeviceIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.DeviceNameHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.PlatformHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.ProfileIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.connected.ConnectedAuthenticationStrategyImpl
import com.obnomex.shared.tv.builder.CompatAlertDialogBuilderFactory
import com.obnomex.shared.tv.feature.account.resourcemanager.AndroidAccountInformationSubscriptionsResourceManager
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

import app.premium5.PremiumSubscriptionNavigator

import headers.HeadersStrategyCollection

import javax.inject.Inject
import javax.inject.Provider

import app.origin.OnBoardingNavigator
import app.premium2.StringResourceLookup
import app.logout.ui.LogoutResourceManager
import app.updater.UpdaterStrategyCollection
import app.premium.alsalor.AlsalorQrCodeUrlBuilder
import pairing.state.AlternativePairingMethod
import drawable.icon.AlertDialogBuilderFactory
import tv.updater.TvUpdaterStrategyFactory
import profile.list.ProfileListResourceProvider
import search.SearchResourceManager
import com.obnomex.feature.premium.domain.subscription.strategy.PremiumAuthenticationStrategy
import authentication.AuthenticationStrategy
import com.obnomex.feature.profile.domain.updateavatar.resources.AvatarSelectionResourceManager
import monetization.MonetizationModelProvider
import splash.SplashPresenter
import account.AccountInformationSubscriptionsResourceManager
import app.subscription3.SubscriptionsResourceManager
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.AndroidSubscriptionsResourceManager
import com.obnomex.feature.pairing.presentation.alternativepairing.AlternativePairingMenuItemPan as AlternativePairingMenuPane

import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Every binding is registered in init, so all of them exist as soon as an instance of this module
 * is created and installed into a scope.
 */
class TvApplicationModule : Module() {
    init {
        // providesSingleton caches the collection returned by get(), so the provider runs once per
        // scope. Every later injection shares that collection, together with the strategy
        // instances it captured on that first call.
        bind(HeadersStrategyCollection::class.java)
            .toProvider(HeadersStrategyCollectionProvider::class.java)
            .providesSingleton()

        // singleton() keeps one ConnectedPremiumAuthenticationStrategy per scope, so every user of
        // PremiumAuthenticationStrategy shares its state.
        bind(PremiumAuthenticationStrategy::class.java)
            .to(ConnectedPremiumAuthenticationStrategy::class.java)
            .singleton()

        // This binding asks for no reuse, unlike the singleton() bindings around it.
        bind(OnBoardingNavigator::class.java)
            .to(TvOnBoardingNavigator::class.java)

        bind(PremiumSubscriptionNavigator::class.java)
            .to(DefaultPremiumSubscriptionNavigator::class.java)

        // This is also a scope singleton, so AuthenticationStrategy resolves to the same
        // ConnectedAuthenticationStrategyImpl throughout the scope.
        bind(AuthenticationStrategy::class.java)
            .to(ConnectedAuthenticationStrategyImpl::class.java)
            .singleton()

        bind(SearchResourceManager::class.java)
            .to(DefaultSearchResourceManager::class.java)

        bind(AccountInformationSubscriptionsResourceManager::class.java)
            .to(AndroidAccountInformationSubscriptionsResourceManager::class.java)

        // The subscriptions screen's strings (its view model reads them through the Android manager's context).
        bind(SubscriptionsResourceManager::class.java).to(AndroidSubscriptionsResourceManager::class.java)

        bind(ProfileListResourceProvider::class.java)
            .to(DefaultProfileListResourceProvider::class.java)

        bind(AvatarSelectionResourceManager::class.java).to(DefaultAvatarSelectionResourceManager::class.java)

        bind(LogoutResourceManager::class.java)
            .to(AndroidLogoutResourceManager::class.java)

        // This is a named binding: only injection points carrying the SimplePeriod qualifier
        // receive AndroidSimplePeriodResourceProvider. An unqualified StringResourceLookup is not
        // served by this line.
        bind(StringResourceLookup::class.java)
            .withName(SimplePeriod::class.java)
            .to(AndroidSimplePeriodResourceProvider::class.java)

        // Only Strings named by BoxType are bound here, not all Strings. Without
        // providesSingleton, BoxTypeProvider.get() runs again for each qualified injection and
        // rereads the resource.
        bind(String::class.java)
            .withName(BoxType::class.java)
            .toProvider(BoxTypeProvider::class.java)

        bind(AlternativePairingMethod::class.java).to(NoOpAlternativePairingMethod::class.java)
        // AlternativePairingMenuPane is the import alias for AlternativePairingMenuItemPan, and
        // that aliased type is what gets bound here.
        bind(AlternativePairingMenuPane::class.java).to(NoOpAlternativePairingMenuPan::class.java)
        // One CompatAlertDialogBuilderFactory is kept per scope and shared by everyone who asks
        // for AlertDialogBuilderFactory.
        bind(AlertDialogBuilderFactory::class.java)
            .to(CompatAlertDialogBuilderFactory::class.java)
            .singleton()

        // These four bindings ask for no caching.
        bind(MonetizationModelProvider::class.java).to(ConfigMonetizationModelProvider::class.java)
        bind(GeolocErrorResourceManager::class.java).to(AndroidGeolocErrorResourceManager::class.java)
        bind(SplashPresenter::class.java).to(DefaultSplashPresenter::class.java)
        bind(NavigationRequestLauncher::class.java).to(TvNavigationRequestLauncher::class.java)
        // Unlike the headers binding, this one has no providesSingleton. So get() is called for
        // every injection, and each caller receives a new TvUpdaterStrategyFactory.
        bind(UpdaterStrategyCollection::class.java).toProvider(UpdaterStrategyCollectionProvider::class.java)
        // This is the Kotlin reified form of bind().to(). It keeps NoOpAlsalorQrCodeUrlBuilder as
        // a scope singleton, the same as singleton() elsewhere.
        bind<AlsalorQrCodeUrlBuilder>().toClass<NoOpAlsalorQrCodeUrlBuilder>().singleton()
    }

    /**
     * Toothpick builds this provider through its Factory, resolving all eight strategies from the
     * same scope. get() only packs references the provider already holds, so it never creates new
     * strategies.
     */
    class HeadersStrategyCollectionProvider @Inject constructor(
        private val pairedUserIdHeadersStrategy: PairedUserIdHeadersStrategy,
        private val accountIdHeadersStrategy: AccountIdHeadersStrategy,
        private val profileIdHeadersStrategy: ProfileIdHeadersStrategy,
        private val deviceIdHeadersStrategy: DeviceIdHeadersStrategy,
        private val deviceNameHeadersStrategy: DeviceNameHeadersStrategy,
        private val pairedBoxHeadersStrategy: PairedBoxHeadersStrategy,
        private val advertisingIdHeadersStrategy: AdvertisingIdHeadersStrategy,
        private val platformHeadersStrategy: PlatformHeadersStrategy
    ) : Provider<HeadersStrategyCollection> {

        override fun get(): HeadersStrategyCollection = HeadersStrategyCollection(
            pairedUserIdHeadersStrategy,
            accountIdHeadersStrategy,
            profileIdHeadersStrategy,
            deviceIdHeadersStrategy,
            deviceNameHeadersStrategy,
            pairedBoxHeadersStrategy,
            advertisingIdHeadersStrategy,
            platformHeadersStrategy
        )
    }

    /**
     * strategies is computed once at construction and holds exactly one element, applaunch.
     */
    class UpdaterStrategyCollectionProvider @Inject constructor(
        val applaunch: ApplaunchUpdaterTvStrategy
    ) : Provider<UpdaterStrategyCollection> {
        val strategies: List<UpdateListener> = listOf(applaunch)

        // The collection is built from this provider's strategies.
        override fun get(): UpdaterStrategyCollection =
            TvUpdaterStrategyFactory(this)
    }

    /**
     * The context is whatever the scope binds for Context. get() resolves R.string.platform_tv
     * through it on every call, and the value is not stored.
     */
    class BoxTypeProvider @Inject constructor(private val context: Context) : Provider<String> {
        override fun get(): String {
            return context.getString(R.string.platform_tv)
        }
    }
}
