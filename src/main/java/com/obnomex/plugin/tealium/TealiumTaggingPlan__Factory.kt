package com.obnomex.plugin.tealium

import account.AccountSupplier
import android.app.Application
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import app.core2.ColdStartCountSupplier
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.feature.premium.domain.subscription.usecase.UserSubscriptionStatusUseCase
import com.obnomex.plugin.appsflyer.GetAppsflyerConfigUseCase
import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase
import com.obnomex.plugin.tealium.domain.usecase.ShouldAddAppsflyerAttributesToTealiumEventsUseCase
import com.obnomex.plugin.tealium.domain.usecase.ShouldAddGoogleAnalyticsIdsToTealiumEventsUseCase
import app.installation.InstallationIdSupplier
import newsletter.NewsletterResourceProvider
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdSupplier
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import analytics.tealium2.TealiumParamsInjector
import analytics.tealium2.TealiumVisitorIdResetStorage
import app.config.filter.TealiumConfig
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier
import app.analytics.presented.PresentedItemsAggregatorSupplier

class TealiumTaggingPlan__Factory : Factory<TealiumTaggingPlan> {
    /**
     * Always resolves from the root scope, whichever scope asks, so dependencies bound only in a
     * child scope are never visible here.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): TealiumTaggingPlan {
        val targetScope = getTargetScope(scope)

        val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        val application = targetScope.getInstance(Application::class.java) as Application
        // The three String values are told apart only by these names, and each must match the name
        // used when it was bound.
        val platformCode = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as String
        val deviceBrand = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.domain.DeviceBrand") as String
        val deviceModel = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.domain.DeviceModel") as String
        val tealiumConfig = targetScope.getInstance(TealiumConfig::class.java) as TealiumConfig
        val tealiumParamsInjector = targetScope.getInstance(TealiumParamsInjector::class.java) as TealiumParamsInjector
        val profileStoreSupplier = targetScope.getInstance(ProfileStoreSupplier::class.java) as ProfileStoreSupplier
        val installationIdSupplier = targetScope.getInstance(InstallationIdSupplier::class.java) as InstallationIdSupplier
        val deviceConsentSupplier = targetScope.getInstance(DeviceConsentSupplier::class.java) as DeviceConsentSupplier
        val userSupplier = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
        val subscriptionWithStoreInfoRepository = targetScope.getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepository
        val sessionIdSupplier = targetScope.getInstance(SessionIdSupplier::class.java) as SessionIdSupplier
        val coldStartCountSupplier = targetScope.getInstance(ColdStartCountSupplier::class.java) as ColdStartCountSupplier
        val userSubscriptionStatusUseCase = targetScope.getInstance(UserSubscriptionStatusUseCase::class.java) as UserSubscriptionStatusUseCase
        val shouldAddGoogleAnalyticsIdsToTealiumEventsUseCase = targetScope.getInstance(ShouldAddGoogleAnalyticsIdsToTealiumEventsUseCase::class.java) as ShouldAddGoogleAnalyticsIdsToTealiumEventsUseCase
        val shouldAddAppsflyerAttributesToTealiumEventsUseCase = targetScope.getInstance(ShouldAddAppsflyerAttributesToTealiumEventsUseCase::class.java) as ShouldAddAppsflyerAttributesToTealiumEventsUseCase
        val getAppsflyerConfigUseCase = targetScope.getInstance(GetAppsflyerConfigUseCase::class.java) as GetAppsflyerConfigUseCase
        val getGoogleAnalyticsIdsUseCase = targetScope.getInstance(GetGoogleAnalyticsIdsUseCase::class.java) as GetGoogleAnalyticsIdsUseCase
        val accountSupplier = targetScope.getInstance(AccountSupplier::class.java) as AccountSupplier
        val newsletterResourceProvider = targetScope.getInstance(NewsletterResourceProvider::class.java) as NewsletterResourceProvider
        val tealiumVisitorIdResetStorage = targetScope.getInstance(TealiumVisitorIdResetStorage::class.java) as TealiumVisitorIdResetStorage
        val presentedItemsAggregatorSupplier = targetScope.getInstance(PresentedItemsAggregatorSupplier::class.java) as PresentedItemsAggregatorSupplier

        // Arguments are positional and must follow the constructor's order. platformCode,
        // deviceBrand and deviceModel are all Strings, so swapping them still compiles but passes
        // the wrong value.
        return TealiumTaggingPlan(dispatcherProvider, application, platformCode, deviceBrand, deviceModel, tealiumConfig, tealiumParamsInjector, profileStoreSupplier, installationIdSupplier, deviceConsentSupplier, userSupplier, subscriptionWithStoreInfoRepository, sessionIdSupplier, coldStartCountSupplier, userSubscriptionStatusUseCase, shouldAddGoogleAnalyticsIdsToTealiumEventsUseCase, shouldAddAppsflyerAttributesToTealiumEventsUseCase, getAppsflyerConfigUseCase, getGoogleAnalyticsIdsUseCase, accountSupplier, newsletterResourceProvider, tealiumVisitorIdResetStorage, presentedItemsAggregatorSupplier)
    }

    /**
     * Together with the scope annotation, this keeps the first instance in the root scope and
     * reuses it for every later request, so these dependencies are resolved only once.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

}
