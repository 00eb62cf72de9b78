/*
 * Sets up the TV app's dependency graph and its startup tracking. installAppModules puts the app's
 * own modules into the Toothpick scope and then calls the base installer. initialize runs after
 * the base class has set up. It pulls objects from that scope to register analytics data types,
 * tagging plans, Firebase consent handling, Nielsen player reporters, the GAM ad provider and an
 * SFR coroutine. Firebase collection starts switched off and is changed only by values from the
 * consent stream.
 */
package fr.m6.m6replay.sixplay

import app.dalvitra.inject.DalviTraModule
import gam.ads.GamAdProvider
import app.advertising.module.AdvertisingIdModule
import androidx.lifecycle.ProcessLifecycleOwner
import appinject.FrModule
import gigya.module.GigyaModule2
import app.layout.LayoutCallbacks
import com.obnomex.component.layout.domain.analytics.AnalyticsMapData
import com.obnomex.player.reporter.nielsen.LiveNielsenReporterFactory
import com.obnomex.player.reporter.nielsen.ReplayNielsenReporterFactory
import com.obnomex.plugin.displayad.gam.breakvertising.model.GamAdData
import com.obnomex.plugin.gigya.common.inject.GigyaModule
import com.obnomex.plugin.google.analytics.GoogleAnalyticsData
import com.obnomex.plugin.google.firebase.FACollectionEnablingObserver
import com.obnomex.plugin.google.firebase.FAConsentSetObserver
import com.obnomex.plugin.google.firebase.FirebaseTaggingPlan
import com.obnomex.plugin.sfr.analytics.SfrTvTaggingPlan
import com.obnomex.plugin.sfr.feature.authentication.SfrConnect
import com.obnomex.plugin.sfr.inject.SfrModule
import com.obnomex.plugin.tealium.TealiumTaggingPlan
import com.obnomex.shared.tv.common.inject.ConcatAuthenticationModule
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import app.consent.ConsentDetailsProperty
import app.consent.KeyEventMapper
import app.config6.AnalyticsConsentFunction
import coreinject.ErModule
import state.cache.AppDefaults
import app.didomi2.DidomiConsentModule
import app.ixlelor.IxleLorModule
import featureinject.UoModule
import fr.m6.m6replay.sixplay.common.inject.SixPlayFormModule
import fr.m6.m6replay.sixplay.common.inject.TornadoModule
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.list.ListHolder
import nielsen.NielsenModule
import app.pairing5.PairingUseCaseModule
import app.util3.registerClass
import app.layout.tracking.ItemCollection
import plugin.sfr.SfrLifecycleCoroutine
import app.lottie.di.LottieSplashModule
import app.icons.TvAppScopeInstaller
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.config.filter.TealiumModule
import toothpick.Scope
import app.di3.TrackingDispatcher

class Application : TvAppScopeInstaller() {

    override val appConfig = AppConfig(false, false)

    /**
     * Every app module goes into the scope before super.installAppModules runs, so the base class
     * installs into a scope that already holds these bindings. Several modules receive the scope
     * itself.
     */
    override fun installAppModules(scope: Scope) {
        // Global
        scope.installModules(DalviTraModule())
        scope.installModules(FrModule())
        scope.installModules(TealiumModule())
        scope.installModules(ErModule())
        scope.installModules(GigyaModule(scope))
        scope.installModules(GigyaModule2(scope, "authent"))
        scope.installModules(PairingUseCaseModule(scope, "pair"))
        scope.installModules(ConcatAuthenticationModule(scope))
        scope.installModules(TornadoModule())
        scope.installModules(SixPlayFormModule(scope))
        scope.installModules(IxleLorModule())
        scope.installModules(UoModule())
        scope.installModules(SfrModule(scope))
        scope.installModules(DidomiConsentModule())
        scope.installModules(LottieSplashModule(scope))
        scope.installModules(AdvertisingIdModule(scope))

        super.installAppModules(scope)
    }

    override fun initialize() {
        // The base initialization must run first, because every scope.getInstance below reads from
        // modules installed into that scope.
        super.initialize()

        registerClass(GoogleAnalyticsData::class.java, "googleAnalytics")
        registerClass(AnalyticsMapData::class.java, "tealium")

        // The Tealium plan is the first of three tagging plans added here; the Firebase and SFR
        // plans follow.
        TrackingDispatcher.addTaggingPlan(scope.getInstance(TealiumTaggingPlan::class.java))

        // Firebase
        val firebaseTaggingPlan = scope.getInstance(FirebaseTaggingPlan::class.java)
        TrackingDispatcher.addTaggingPlan(firebaseTaggingPlan)
        val collectionEnablingObserver = scope.getInstance(FACollectionEnablingObserver::class.java, null)
        // Collection is switched off before any consent value arrives, so nothing is collected
        // until the observer's stream emits.
        FirebaseAnalytics.getInstance(collectionEnablingObserver.context).setAnalyticsCollectionEnabled(false)
        // Each value is mapped by AnalyticsConsentFunction and passed through
        // distinctUntilChanged, so the flag is set again only when the mapped value differs from
        // the previous one. Errors take RxJava's missing-handler path, and completion does
        // nothing.
        collectionEnablingObserver.collectionEnablingSource.observe().map(AnalyticsConsentFunction).distinctUntilChanged().subscribe(
            { consentDetails -> FirebaseAnalytics.getInstance(collectionEnablingObserver.context).setAnalyticsCollectionEnabled(consentDetails.consent) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        // A second consent stream, from the consent-set observer, is mapped by KeyEventMapper and
        // subscribed with LayoutCallbacks for both next and error.
        val consentStream = scope.getInstance(FAConsentSetObserver::class.java, null).consentProvider.observe()
        consentStream.map(KeyEventMapper(0, ConsentDetailsProperty)).subscribeBy(
            onError = LayoutCallbacks(5),
            onNext = LayoutCallbacks(6)
        )

        // Nielsen
        scope.installModules(NielsenModule())
        scope.installModules(app.nielsen.NielsenModule())

        // Players
        scope.getInstance(ListHolder::class.java, null).addReporterFactory(
            scope.getInstance(LiveNielsenReporterFactory::class.java, null)
        )
        // The live reporter factory goes to ListHolder above, and the replay one goes to
        // ItemCollection here.
        scope.getInstance(ItemCollection::class.java, null).addReporterFactory(
            scope.getInstance(ReplayNielsenReporterFactory::class.java, null)
        )

        registerClass(GamAdData::class.java, "gam")
        val modeStore = AppDefaults.INSTANCE.settings
        // Kotlin's lazy in the store's thread-safety mode builds the provider on first access; the
        // store's mode (NONE) does not guard that first access against other threads.
        modeStore.entries.put("GAM", lazy(modeStore.mode) { GamAdProvider() })
        // The label uses the same key, "GAM", as the entry just stored.
        modeStore.label = "GAM"

        val sfrConnect = scope.getInstance(SfrConnect::class.java)
        // ProcessLifecycleOwner never destroys this lifecycle scope, so the SFR coroutine lives as
        // long as the process unless it ends on its own.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            SfrLifecycleCoroutine(sfrConnect).run()
        }
        TrackingDispatcher.addTaggingPlan(scope.getInstance(SfrTvTaggingPlan::class.java))
    }
}
