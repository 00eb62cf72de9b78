/*
 * Wires the SFR plugin's dependencies into Toothpick and supplies two providers for objects that
 * need more than a plain class binding. The init block maps interfaces to SFR implementations,
 * marks some as singletons and routes several through ScopedInstanceProvider built on the
 * constructor's scope. HeadersStrategyCollectionProvider gathers eleven injected header strategies
 * into one collection. SfrExternalSubscriptionAccessConfigProvider turns a JSON mapping from the
 * app launch values into typed entries, or into a null mapping when the key is missing or
 * unreadable.
 */
package com.obnomex.plugin.sfr.inject

import iptv.IptvAccountProvider as PlaybackIssue

import command.result.FallbackSuccessCommand

import com.obnomex.component.account.data.AccountIdHeadersStrategy
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.pairing.data.tv.header.PairedBoxHeadersStrategy
import com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy
import com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollectorImpl
import com.obnomex.plugin.sfr.consent.SfrPartnerSubscriptionOfferCodesProvider
import com.obnomex.plugin.sfr.data.SfrConfigImpl
import com.obnomex.plugin.sfr.data.SfrPartnerDataStore
import com.obnomex.plugin.sfr.data.SfrServerImpl
import com.obnomex.plugin.sfr.domain.usecase.partner.DefaultGetPartnerDataUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.DefaultGetSfrUserUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.DefaultSfrUserListenerUpdate
import com.obnomex.plugin.sfr.feature.authentication.SfrAccountProvider
import com.obnomex.plugin.sfr.feature.authentication.SfrPartnerLoginTask
import com.obnomex.plugin.sfr.header.SfrExternalAccessHeadersStrategy
import com.obnomex.plugin.sfr.header.SfrExternalAdIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.AdvertisingIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.DeviceIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.DeviceNameHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.IptvHomeIdHeaderStrategy
import com.obnomex.shared.common.feature.authentication.strategy.PlatformHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.ProfileIdHeadersStrategy
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.selection.SetSupplier

import com.obnomex.plugin.sfr.domain.usecase.partner.GetPartnerDataUseCase

import com.obnomex.plugin.sfr.domain.usecase.user.GetSfrUserUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.UserUpdateListenerUseCase as SfrUserListener

import com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollector

import com.obnomex.plugin.sfr.domain.SfrConfig
import com.obnomex.plugin.sfr.domain.SfrPartnerAdsIdSupplier
import com.obnomex.plugin.sfr.domain.SfrPartnerDataProvider as SfrPartnerDataSupplier
import com.obnomex.plugin.sfr.domain.SfrPartnerRightsSupplier
import com.obnomex.plugin.sfr.domain.SfrServer

import java.lang.reflect.ParameterizedType

import javax.inject.Inject
import javax.inject.Provider

import headers.HeadersStrategyCollection

import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider

import subscription.EsaIdKey
import subscription.ExternalSubscriptionAccess
import subscription.ExternalSubscriptionAccessConfig

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind

import com.obnomex.utils.toothpick.ScopedInstanceProvider

class SfrModule(scope: Scope) : Module() {
    init {
        bind(SfrAccountProvider::class.java).singleton()
        // PlaybackIssue is the imported alias of iptv.IptvAccountProvider; it is served by a
        // ScopedInstanceProvider holding the module's scope and SfrAccountProvider, not by a
        // direct class binding.
        bind(PlaybackIssue::class.java).toProviderInstance(ScopedInstanceProvider(scope, SfrAccountProvider::class.java))

        // providesSingleton caches the collection returned by get, so the strategies are assembled
        // once and that collection is reused for later requests.
        bind(HeadersStrategyCollection::class.java).toProvider(HeadersStrategyCollectionProvider::class.java).providesSingleton()

        // Same pattern with the reified ktp bind; because the parsed config is cached, launch
        // value changes after the first request are not picked up.
        bind<ExternalSubscriptionAccessConfig>()
                .toProvider(SfrExternalSubscriptionAccessConfigProvider::class)
                .providesSingleton()

        // These to() bindings carry no singleton(), so the bindings themselves cache nothing.
        bind(SfrServer::class.java).to(SfrServerImpl::class.java)
        bind(SfrConfig::class.java).to(SfrConfigImpl::class.java)
        bind(GetPartnerDataUseCase::class.java).to(DefaultGetPartnerDataUseCase::class.java)
        bind(SfrUserListener::class.java).to(DefaultSfrUserListenerUpdate::class.java)
        // All three supplier interfaces resolve through SfrPartnerDataStore, so ads id, rights and
        // partner data come from one class.
        bind(SfrPartnerAdsIdSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, SfrPartnerDataStore::class.java))
        bind(SfrPartnerRightsSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, SfrPartnerDataStore::class.java))
        bind(SfrPartnerDataSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, SfrPartnerDataStore::class.java))
        // The login task, offer codes supplier and deeplink provider are singletons, so one
        // instance of each is shared within the scope.
        bind(FallbackSuccessCommand::class.java).to(SfrPartnerLoginTask::class.java).singleton()
        bind(SetSupplier::class.java).to(SfrPartnerSubscriptionOfferCodesProvider::class.java).singleton()
        bind(GetSfrUserUseCase::class.java).to(DefaultGetSfrUserUseCase::class.java)
        bind(SfrErrorEventCollector::class.java).to(SfrErrorEventCollectorImpl::class.java)
        bind(PartnerStoreDeeplinkProvider::class.java).to(SfrPartnerStoreDeeplinkProvider::class.java).singleton()
    }

    /**
     * Receives every strategy by constructor injection and builds a new collection on each get;
     * the binding's providesSingleton limits it to one.
     */
    class HeadersStrategyCollectionProvider @Inject constructor(
        private val pairedUserIdHeadersStrategy: PairedUserIdHeadersStrategy,
        private val accountIdHeadersStrategy: AccountIdHeadersStrategy,
        private val profileIdHeadersStrategy: ProfileIdHeadersStrategy,
        private val iptvHomeIdHeaderStrategy: IptvHomeIdHeaderStrategy,
        private val deviceIdHeadersStrategy: DeviceIdHeadersStrategy,
        private val deviceNameHeadersStrategy: DeviceNameHeadersStrategy,
        private val pairedBoxHeadersStrategy: PairedBoxHeadersStrategy,
        private val advertisingIdHeadersStrategy: AdvertisingIdHeadersStrategy,
        private val platformHeadersStrategy: PlatformHeadersStrategy,
        private val externalAccessHeaderStrategy: SfrExternalAccessHeadersStrategy,
        private val externalAdIdHeadersStrategy: SfrExternalAdIdHeadersStrategy
    ) : Provider<HeadersStrategyCollection> {
        override fun get(): HeadersStrategyCollection {
            return HeadersStrategyCollection(
                pairedUserIdHeadersStrategy,
                accountIdHeadersStrategy,
                profileIdHeadersStrategy,
                iptvHomeIdHeaderStrategy,
                deviceIdHeadersStrategy,
                deviceNameHeadersStrategy,
                pairedBoxHeadersStrategy,
                advertisingIdHeadersStrategy,
                platformHeadersStrategy,
                externalAccessHeaderStrategy,
                externalAdIdHeadersStrategy
            )
        }
    }

    /**
     * A missing key or unreadable JSON gives a config with a null mapping rather than an
     * exception.
     */
    class SfrExternalSubscriptionAccessConfigProvider @Inject constructor(
        private val config: Config
    ) : Provider<ExternalSubscriptionAccessConfig> {
        override fun get(): ExternalSubscriptionAccessConfig {
            val moshi = Moshi.Builder().build()
            // A missing key is treated as no mapping
            val source: String? = try {
                // getRequiredValue throws MissingAppLaunchKeyException when the key is absent; the
                // catch turns that into a null source and the JSON step is skipped.
                ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "externalSubscriptionAccessMapping")
            } catch (e: MissingAppLaunchKeyException) {
                null
            }
            val mapping: Map<EsaIdKey, ExternalSubscriptionAccess>? = source?.let { json ->
                try {
                    moshi.run {
                        // Generic arguments are erased at runtime, so Map<String, String> is
                        // described as a ParameterizedType for Moshi to pick the adapter.
                        val type: ParameterizedType = Types.newParameterizedType(
                            Map::class.java,
                            String::class.java,
                            String::class.java
                        )
                        val adapter = adapter<Map<String, String>>(type)
                        // For {"a":"b"} this yields EsaIdKey("a") mapped to
                        // ExternalSubscriptionAccess("b"); JSON null makes fromJson return null,
                        // carried through to mapping.
                        adapter.fromJson(json)
                            ?.map {
                                Pair(
                                    EsaIdKey(it.key),
                                    ExternalSubscriptionAccess(it.value)
                                )
                            }
                            ?.toMap()
                    }
                } catch (e: Exception) {
                    // Malformed JSON or a non-string value is swallowed here, giving the same null
                    // mapping as a missing key.
                    null
                }
            }
            return ExternalSubscriptionAccessConfig(mapping)
        }
    }
}
