/*
 * Configures a Toothpick module that maps a long list of tracking, callback, view, store and
 * service interfaces onto one shared TrackingDispatcher value. Every class injected with any of
 * those types, in a scope using this module, receives that same object. All bindings are declared
 * in the init block through bind(...).toInstance, which returns the existing object instead of
 * building one per request. The two presented-items aggregator interfaces are the exception: they
 * are bound to ScopedInstanceProvider objects built from the Scope given to the constructor and
 * the PresentedItemsAggregator class. The module keeps no other state.
 */
package app.di3

import analytics.account.AccountTracker
import analytics.account.ErrorTracker
import analytics.account.LoginTracker
import analytics.account.SignInTracker
import adconfig.AdsConfig
import ads.AdsController
import app.analytics.presented.ActionCallback
import app.analytics.presented.PresentedItemsAggregatorConsumer
import app.analytics.presented.PresentedItemsAggregatorSupplier
import app.account.emailvalidation.EmailValidationView
import app.callback.ResultListener
import app.callback3.KeyValueListener
import app.callbacks2.BooleanCallback
import app.callbacks2.ViewCallbacks as EventCallbacks
import app.syravo.SyravoView
import connectivity.ConnectivityChecker
import app.devices.DevicesManagementListener
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import app.handlers.ViewCallbacks
import layout4.LayoutActionListener
import app.layout3.LayoutCallbacks
import license.LicenseClient
import app.listener2.ResultListener as ResultListener2
import app.logging2.CatalogRepository
import app.logging2.DeviceInfo
import app.logging2.DispatchEntry
import app.logging2.DrmManager
import app.logging2.ErrorReporter
import app.logging2.HttpClientFactory
import app.logging2.ListAdapter
import app.logging2.ReminderScheduler
import app.logging2.ReminderStore
import app.logging2.SubtitleParser
import app.config3.ItemsListener
import app.target.ClickCallback
import subtitles.SubtitleRenderer
import network.NetworkMonitor
import newsletter.NewsletterStore
import app.player.controls.PlaybackCallbacks
import app.player.events.PlayerEventListener
import premium3.PremiumSubscriptionCallbacks
import app.recommendations.sync.RecommendationsSyncListener
import items.ItemRenderer
import items.ItemRendererState
import pelmemex.PelmeMexTaggingPlan
import analytics.CreditsTaggingPlan
import analytics.BrileBexTaggingPlan
import com.obnomex.component.config.domain.ConfigTaggingPlan
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.obnomex.utils.logging.StackTraceTaggingPlan
import startup.StartupTaggingPlan
import analytics2.AnalyticsTracker
import callbacks.ClickListener
import callbacks.ContentRepositoryImpl
import callbacks.ImpressionListener
import callbacks.LayoutListener
import callbacks.NavigationListener
import callbacks.RefreshListener
import callbacks.TrackingListener
import logging.errors.ErrorLogger
import premium2.PremiumSubscriptionView
import pushnotification.PushToggleListener
import register.view.RegisterView
import register.view.ToggleListener
import uri.UriChangeListener
import toothpick.Scope
import toothpick.config.Module
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import app.tagging.UpdaterTaggingPlan
import consentanalytics.IxviZoTaggingPlan
import consentanalytics.MandatorilyExplicitIxviZoTaggingPlan
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.component.account.domain.analytics.AccountEncryptionTaggingPlan
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import devicesanalytics.DevicesTaggingPlan
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import analytics.PlayerDiagnosticTaggingPlan
import com.obnomex.component.analytics.faq.FaqTvTaggingPlan
import tracing.EventTracerTaggingPlan
import analytics.AccountStorageTaggingPlan
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.component.analytics.feedback.FeedbackTvTaggingPlan
import com.obnomex.feature.pairing.domain.common.analytics.PairingAuthenticationTaggingPlan
import com.obnomex.component.analytics.search.SearchTaggingPlan
import callbacks.PlayerOverlayTaggingPlan
import app.handlers.LandingTaggingPlan

/**
 * The constructor parameter scope is used only by the two aggregator provider bindings at the end.
 * It is not declared as a property, so nothing else in the class can reach it after construction.
 */
class AppModule(scope: Scope) : Module() {
    /**
     * All bindings are registered while the module is being constructed, so every type listed here
     * resolves as soon as a scope installs the module. With toInstance, injection hands back the
     * very object given, and no new instance is made per request.
     */
    init {
        // Every tracking interface below resolves to the single dispatcher instance.
        bind(StackTraceTaggingPlan::class.java).toInstance(TrackingDispatcher)

        // Each bind call compiles only if TrackingDispatcher is a subtype of the bound type,
        // because toInstance takes a value of that type. Dropping an interface from
        // TrackingDispatcher's supertypes therefore breaks the build at its line here. A new
        // interface the dispatcher should serve needs its own line added. Each line binds a
        // distinct type, so reordering them changes nothing.
        bind(AccountTracker::class.java).toInstance(TrackingDispatcher)
        bind(SignInTracker::class.java).toInstance(TrackingDispatcher)
        bind(PlayerEventListener::class.java).toInstance(TrackingDispatcher)
        bind(LoginTracker::class.java).toInstance(TrackingDispatcher)
        bind(PelmeMexTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(LayoutActionListener::class.java).toInstance(TrackingDispatcher)
        // This ViewCallbacks is the one from app.handlers. The same simple name from
        // app.callbacks2 is imported as EventCallbacks and bound separately further down, so the
        // two keys do not collide.
        bind(ViewCallbacks::class.java).toInstance(TrackingDispatcher)
        bind(LayoutCallbacks::class.java).toInstance(TrackingDispatcher)
        bind(StartupTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(PremiumSubscriptionCallbacks::class.java).toInstance(TrackingDispatcher)
        bind(PremiumSubscriptionView::class.java).toInstance(TrackingDispatcher)
        bind(DispatchEntry::class.java).toInstance(TrackingDispatcher)
        bind(ProfileTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(UriChangeListener::class.java).toInstance(TrackingDispatcher)
        bind(TrackingListener::class.java).toInstance(TrackingDispatcher)
        bind(NavigationListener::class.java).toInstance(TrackingDispatcher)
        bind(LayoutListener::class.java).toInstance(TrackingDispatcher)
        bind(ContentRepositoryImpl::class.java).toInstance(TrackingDispatcher)
        bind(ImpressionListener::class.java).toInstance(TrackingDispatcher)
        bind(ClickListener::class.java).toInstance(TrackingDispatcher)
        bind(RefreshListener::class.java).toInstance(TrackingDispatcher)
        bind(ErrorTracker::class.java).toInstance(TrackingDispatcher)
        bind(ItemRenderer::class.java).toInstance(TrackingDispatcher)
        bind(ListAdapter::class.java).toInstance(TrackingDispatcher)
        bind(ItemRendererState::class.java).toInstance(TrackingDispatcher)
        // EventCallbacks is the import alias for app.callbacks2.ViewCallbacks, which is a
        // different type from the ViewCallbacks bound near the top.
        bind(EventCallbacks::class.java).toInstance(TrackingDispatcher)
        bind(BooleanCallback::class.java).toInstance(TrackingDispatcher)
        bind(MiroTraTaggingPlan::class.java).toInstance(TrackingDispatcher)
        // Store, repository, scheduler and factory types such as NewsletterStore,
        // CatalogRepository, ReminderScheduler and HttpClientFactory are bound to the same
        // dispatcher as the trackers. Any consumer of these types therefore receives
        // TrackingDispatcher, not a separate implementation.
        bind(NewsletterStore::class.java).toInstance(TrackingDispatcher)
        bind(AnalyticsTracker::class.java).toInstance(TrackingDispatcher)
        bind(CatalogRepository::class.java).toInstance(TrackingDispatcher)
        bind(KeyValueListener::class.java).toInstance(TrackingDispatcher)
        bind(ReminderScheduler::class.java).toInstance(TrackingDispatcher)
        bind(ReminderStore::class.java).toInstance(TrackingDispatcher)
        bind(HttpClientFactory::class.java).toInstance(TrackingDispatcher)
        bind(DeviceConsentTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(DevicesManagementListener::class.java).toInstance(TrackingDispatcher)
        bind(ToggleListener::class.java).toInstance(TrackingDispatcher)
        bind(RegisterView::class.java).toInstance(TrackingDispatcher)
        bind(ErrorLogger::class.java).toInstance(TrackingDispatcher)
        bind(PlaybackCallbacks::class.java).toInstance(TrackingDispatcher)
        bind(PushToggleListener::class.java).toInstance(TrackingDispatcher)
        // The ads, network, subtitle and DRM types from here on follow the same rule. Because of
        // toInstance, every one of these injection points shares one object, so any state
        // TrackingDispatcher holds is seen by all of them.
        bind(AdsController::class.java).toInstance(TrackingDispatcher)
        bind(AdsConfig::class.java).toInstance(TrackingDispatcher)
        bind(EmailValidationView::class.java).toInstance(TrackingDispatcher)
        bind(RecommendationsSyncListener::class.java).toInstance(TrackingDispatcher)
        bind(ItemsListener::class.java).toInstance(TrackingDispatcher)
        bind(ClickCallback::class.java).toInstance(TrackingDispatcher)
        bind(ErrorReporter::class.java).toInstance(TrackingDispatcher)
        bind(NetworkMonitor::class.java).toInstance(TrackingDispatcher)
        bind(ConnectivityChecker::class.java).toInstance(TrackingDispatcher)
        bind(SubtitleRenderer::class.java).toInstance(TrackingDispatcher)
        // ResultListener here is app.callback.ResultListener. The app.listener2 type with the same
        // simple name is aliased to ResultListener2 and gets its own binding below.
        bind(ResultListener::class.java).toInstance(TrackingDispatcher)
        bind(SubtitleParser::class.java).toInstance(TrackingDispatcher)
        bind(DrmManager::class.java).toInstance(TrackingDispatcher)
        bind(LicenseClient::class.java).toInstance(TrackingDispatcher)
        bind(CreditsTaggingPlan::class.java).toInstance(TrackingDispatcher)
        // ResultListener2 is the alias for app.listener2.ResultListener, which is distinct from
        // the app.callback type bound above.
        bind(ResultListener2::class.java).toInstance(TrackingDispatcher)
        bind(DeviceInfo::class.java).toInstance(TrackingDispatcher)
        bind(ActionCallback::class.java).toInstance(TrackingDispatcher)
        bind(SyravoView::class.java).toInstance(TrackingDispatcher)
        bind(ConfigTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(PlayerTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(UpdaterTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(IxviZoTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(MandatorilyExplicitIxviZoTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(LayoutTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(AccountEncryptionTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(SubscriptionFlowTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(ProfileFieldsTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(DevicesTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(DevicesManagementCenterTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(PlayerDiagnosticTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(FaqTvTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(EventTracerTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(AccountStorageTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(PlayerAdTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(FeedbackTvTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(PairingAuthenticationTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(BrileBexTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(SearchTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(PlayerOverlayTaggingPlan::class.java).toInstance(TrackingDispatcher)
        bind(LandingTaggingPlan::class.java).toInstance(TrackingDispatcher)
        // The presented-items aggregator interfaces are the only types here not bound to
        // TrackingDispatcher. Each gets a provider instance rather than a fixed object, so
        // Toothpick goes through that provider whenever the type is requested. The provider is
        // built from the constructor's scope and the PresentedItemsAggregator class.
        bind(PresentedItemsAggregatorConsumer::class.java).toProviderInstance(ScopedInstanceProvider(scope, PresentedItemsAggregator::class.java))
        // This line builds its own ScopedInstanceProvider rather than reusing the one above. Both
        // bindings are given the same scope and class, so whether consumer and supplier receive
        // one shared aggregator is decided inside that provider.
        bind(PresentedItemsAggregatorSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, PresentedItemsAggregator::class.java))
    }
}
