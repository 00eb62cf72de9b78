/*
 * Fans each incoming call out to registered plans. The single TrackingDispatcher object implements
 * a long list of listener, view and tagging-plan interfaces. Most overrides walk taggingPlans in
 * insertion order and pass the same arguments to every entry that is an instance of the interface
 * the call is routed to. No method here removes entries, so registration order stays the delivery
 * order. A few methods test two interfaces with independent checks, so a plan implementing both
 * receives that call twice, and the LayoutTaggingPlan methods near the end hand off to other
 * overrides instead of looping themselves. No result is collected and no exception is caught, so a
 * throwing plan stops delivery to the plans after it.
 */
package app.di3

import adconfig.AdsConfig
import ads.AdsController
import analytics.account.AccountTracker
import analytics.account.ErrorTracker
import analytics.account.LoginTracker
import analytics.account.SignInTracker
import analytics2.AnalyticsTracker
import android.net.Uri
import app.account.emailvalidation.EmailValidationView
import app.analytics.presented.ActionCallback
import app.callback.ResultListener
import app.callback3.KeyValueListener
import app.callbacks2.BooleanCallback
import app.callbacks2.ViewCallbacks as CallbacksViewCallbacks
import app.config3.ItemsListener
import app.consent7.DeviceConsents
import app.syravo.SyravoView
import app.devices.DevicesManagementListener
import app.handlers.ViewCallbacks
import app.layout3.LayoutCallbacks
import app.listener2.ResultListener as ListenerResultListener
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
import app.player.controls.PlaybackCallbacks
import app.player.events.PlayerEventListener
import app.recommendations.sync.RecommendationsSyncListener
import app.target.ClickCallback
import callbacks.ClickListener
import callbacks.ContentRepositoryImpl
import callbacks.ImpressionListener
import callbacks.LayoutListener
import callbacks.NavigationListener
import callbacks.PlayerError
import callbacks.PlayerTrackInfo
import callbacks.RefreshListener
import callbacks.TrackingListener
import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.analytics.LocalDeviceConsentState
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.plugin.recommendation.tv.data.RecommendationsSyncRequestException
import connectivity.ConnectivityChecker
import content.metadata.Layout
import pelmemex.PelmeMexTaggingPlan
import callbacks.PlayerOverlayTaggingPlan
import app.handlers.LandingTaggingPlan
import com.obnomex.component.analytics.search.SearchTaggingPlan
import analytics.CreditsTaggingPlan
import analytics.BrileBexTaggingPlan
import com.obnomex.component.config.domain.ConfigTaggingPlan
import com.obnomex.component.config.domain.ConfigType
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import items.ItemRenderer
import items.ItemRendererState
import java.time.Duration
import layout4.LayoutActionListener
import license.LicenseClient
import logging.errors.ErrorLogger
import network.NetworkMonitor
import newsletter.NewsletterStore
import premium3.PremiumSubscriptionCallbacks
import premium2.PremiumSubscriptionView
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import pushnotification.PushToggleListener
import register.view.RegisterView
import register.view.ToggleListener
import com.obnomex.utils.logging.StackTraceTaggingPlan
import startup.StartupTaggingPlan
import com.obnomex.feature.splash.domain.model.SplashTaskStatus
import subtitles.SubtitleRenderer
import uri.UriChangeListener
import com.obnomex.utils.user.model.User
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import app.tagging.UpdaterTaggingPlan
import consentanalytics.IxviZoTaggingPlan
import consentanalytics.MandatorilyExplicitIxviZoTaggingPlan
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.component.account.domain.analytics.AccountEncryptionTaggingPlan
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import devicesanalytics.DevicesTaggingPlan
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import analytics.PlayerDiagnosticTaggingPlan
import com.obnomex.component.analytics.faq.FaqTvTaggingPlan
import tracing.EventTracerTaggingPlan
import analytics.AccountStorageTaggingPlan
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.component.analytics.feedback.FeedbackTvTaggingPlan
import com.obnomex.feature.pairing.domain.common.analytics.PairingAuthenticationTaggingPlan

/**
 * Central dispatcher for distributing analytics and tracking events
 * across multiple managers/plans.
 */
object TrackingDispatcher:
    LoginTracker,
    AccountTracker,
    SignInTracker,
    PelmeMexTaggingPlan,
    LayoutActionListener,
    ViewCallbacks,
    LayoutListener,
    TrackingListener,
    ContentRepositoryImpl,
    ImpressionListener,
    StartupTaggingPlan,
    PremiumSubscriptionCallbacks,
    LayoutCallbacks,
    UriChangeListener,
    DrmManager,
    ProfileTaggingPlan,
    ErrorTracker,
    StackTraceTaggingPlan,
    ItemRenderer,
    HttpClientFactory,
    ItemRendererState,
    ErrorLogger,
    BooleanCallback,
    KeyValueListener,
    MiroTraTaggingPlan,
    NewsletterStore,
    AnalyticsTracker,
    SubtitleParser,
    ListAdapter,
    DeviceInfo,
    DeviceConsentTaggingPlan,
    DevicesManagementListener,
    ToggleListener,
    RegisterView,
    CallbacksViewCallbacks,
    PlaybackCallbacks,
    PremiumSubscriptionView,
    PlayerEventListener,
    NavigationListener,
    RefreshListener,
    PushToggleListener,
    AdsController,
    AdsConfig,
    EmailValidationView,
    CatalogRepository,
    RecommendationsSyncListener,
    ItemsListener,
    ClickCallback,
    ClickListener,
    ErrorReporter,
    NetworkMonitor,
    ConnectivityChecker,
    SubtitleRenderer,
    ResultListener,
    ReminderStore,
    LicenseClient,
    ReminderScheduler,
    CreditsTaggingPlan,
    ConfigTaggingPlan,
    ListenerResultListener,
    DispatchEntry,
    ActionCallback,
    SyravoView,
    PlayerTaggingPlan,
    UpdaterTaggingPlan,
    IxviZoTaggingPlan,
    MandatorilyExplicitIxviZoTaggingPlan,
    LayoutTaggingPlan,
    AccountEncryptionTaggingPlan,
    SubscriptionFlowTaggingPlan,
    ProfileFieldsTaggingPlan,
    DevicesTaggingPlan,
    DevicesManagementCenterTaggingPlan,
    PlayerDiagnosticTaggingPlan,
    FaqTvTaggingPlan,
    EventTracerTaggingPlan,
    AccountStorageTaggingPlan,
    PlayerAdTaggingPlan,
    FeedbackTvTaggingPlan,
    PairingAuthenticationTaggingPlan,
    BrileBexTaggingPlan,
    SearchTaggingPlan,
    PlayerOverlayTaggingPlan,
    LandingTaggingPlan {

    // Holds every registered plan in the order it was added. It is typed Any so one object can
    // serve several interfaces, and an entry matching none of the checked types is stored but
    // never called. Several supertypes of this object, such as DrmManager or ItemRenderer, have no
    // loop here, so a plan that is only one of those receives nothing. @JvmField exposes the list
    // to Java as a plain static field that can be changed directly. The dispatcher itself passes
    // every type check in this file, so adding it to this list would make each forwarding call
    // re-enter itself without end.
    @JvmField
    val taggingPlans = ArrayList<Any>()

    // @JvmStatic lets Java code call TrackingDispatcher.addTaggingPlan(...) directly, without
    // going through INSTANCE.
    @JvmStatic
    fun addTaggingPlan(taggingPlan: Any) {
        // Appends without a duplicate check, so adding the same plan twice makes it receive every
        // matching event twice. ArrayList is not synchronized and its iterator is fail-fast.
        // Adding a plan while a loop below is running, whether from another thread or from inside
        // a plan's callback, can therefore throw ConcurrentModificationException in that loop.
        taggingPlans.add(taggingPlan)
    }

    // Passes the possibly null origin unchanged to each RecommendationsSyncListener.
    // onSyncCompleted, onSyncFailed, onSyncCancelled, onSyncRequestFailed and
    // onServiceStatusChanged use the same filter, so one plan sees every sync event routed here.
    override fun onSyncStarted(origin: RecommendationsSyncRequestOrigin?) {
        for (plan in taggingPlans) {
            if (plan is RecommendationsSyncListener) {
                plan.onSyncStarted(origin)
            }
        }
    }

    // Both users are non-null and are passed in the same order, previous user first. Only
    // AccountTracker plans receive this call.
    override fun trackMergeAccounts(previousUser: User, user: User) {
        for (plan in taggingPlans) {
            if (plan is AccountTracker) {
                plan.trackMergeAccounts(previousUser, user)
            }
        }
    }

    // With no AccountTracker registered, the loop visits every entry and calls nothing.
    // trackLogoutSuccess is a separate event with the same filter.
    override fun trackLogout() {
        for (plan in taggingPlans) {
            if (plan is AccountTracker) {
                plan.trackLogout()
            }
        }
    }

    // This view-style call uses the same list as the analytics calls, so if two
    // EmailValidationView plans are registered, both receive the message.
    override fun showInvalidEmail(errorMessage: String) {
        for (plan in taggingPlans) {
            if (plan is EmailValidationView) {
                plan.showInvalidEmail(errorMessage)
            }
        }
    }

    // title and message may be null and are passed through as given. Only RegisterView plans are
    // called.
    override fun showDialog(user: User, title: String?, message: String?) {
        for (plan in taggingPlans) {
            if (plan is RegisterView) {
                plan.showDialog(user, title, message)
            }
        }
    }

    // Matches on ActionCallback alone. execute goes to ClickCallback plans instead, so these two
    // no-argument calls reach different plans.
    override fun run() {
        for (plan in taggingPlans) {
            if (plan is ActionCallback) {
                plan.run()
            }
        }
    }

    // The dispatcher keeps no timestamp between this call and reportConfigLoaded, so any load
    // interval has to be measured inside the ConfigTaggingPlan.
    override fun reportConfigLoadStart() {
        for (plan in taggingPlans) {
            if (plan is ConfigTaggingPlan) {
                plan.reportConfigLoadStart()
            }
        }
    }

    // The same types list object is passed to each ConfigTaggingPlan in turn; no copy is made
    // here, and an empty list is forwarded like any other.
    override fun reportConfigLoaded(types: List<ConfigType>) {
        for (plan in taggingPlans) {
            if (plan is ConfigTaggingPlan) {
                plan.reportConfigLoaded(types)
            }
        }
    }

    // StartupTaggingPlan also receives trackConversionData, trackStartupDuration,
    // trackStartupCompleted, reportStartupDuration and reportFinalTaskStatus from this object.
    override fun trackReferrer(referrerUrl: String) {
        for (plan in taggingPlans) {
            if (plan is StartupTaggingPlan) {
                plan.trackReferrer(referrerUrl)
            }
        }
    }

    // Only SignInTracker plans receive this, not AccountTracker ones, even though sign-up and
    // login results go to AccountTracker. A null method is passed on as null.
    override fun trackSignInResult(success: Boolean, method: AuthenticationMethod?) {
        for (plan in taggingPlans) {
            if (plan is SignInTracker) {
                plan.trackSignInResult(success, method)
            }
        }
    }

    // value and flowStep may be null, while originScreen and valuePath may not. AnalyticsTracker
    // plans also receive the seven-argument onEventTracked overload.
    override fun onCredentialsSaved(originScreen: String, valuePath: String, value: String?, flowStep: String?) {
        for (plan in taggingPlans) {
            if (plan is AnalyticsTracker) {
                plan.onCredentialsSaved(originScreen, valuePath, value, flowStep)
            }
        }
    }

    // The two checks are separate ifs, not else-if. With plans [A: NavigationListener, B: both
    // types, C: PlayerAdTaggingPlan], the calls run A, B, B, C, so B records the page view twice.
    // Every method below that tests both types follows the same pattern.
    override fun trackPageView(value: String?) {
        for (plan in taggingPlans) {
            if (plan is NavigationListener) {
                plan.trackPageView(value)
            }
            if (plan is PlayerAdTaggingPlan) {
                plan.trackPageView(value)
            }
        }
    }

    // As in trackPageView, a plan implementing both NavigationListener and PlayerAdTaggingPlan is
    // called twice per click, with the NavigationListener call first.
    override fun trackClick(value: String?) {
        for (plan in taggingPlans) {
            if (plan is NavigationListener) {
                plan.trackClick(value)
            }
            if (plan is PlayerAdTaggingPlan) {
                plan.trackClick(value)
            }
        }
    }

    // originalUri may be null but canonicalUri may not. The Exception parameter named message is
    // passed on untouched, and success is forwarded as given.
    override fun onUriError(originalUri: Uri?, canonicalUri: Uri, success: Boolean, message: Exception?) {
        for (plan in taggingPlans) {
            if (plan is UriChangeListener) {
                plan.onUriError(originalUri, canonicalUri, success, message)
            }
        }
    }

    // This call and the trackConsent-prefixed screen events all go to DeviceConsentTaggingPlan
    // plans. trackConsentAccepted is the one that goes to AccountTracker instead.
    override fun trackDeviceConsent(deviceConsent: DeviceConsents) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackDeviceConsent(deviceConsent)
            }
        }
    }
    // The quarter, half and three-quarter milestones and onPlaybackCompleted go to LayoutListener
    // plans. onVideoProgress, onVideoPaused and onVideoCompleted go to TrackingListener plans, so
    // a plan needs both interfaces to see both kinds.
    override fun onQuarterPlayed(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is LayoutListener) {
                plan.onQuarterPlayed(entityType, entityId, bag, timecode)
            }
        }
    }

    // bag may be null. Unlike onCarouselSwiped, this event passes no timecode.
    override fun onCarouselScrolled(entityType: String, entityId: String, bag: Bag?) {
        for (plan in taggingPlans) {
            if (plan is LayoutListener) {
                plan.onCarouselScrolled(entityType, entityId, bag)
            }
        }
    }

    // ErrorLogger.logError is separate from ErrorTracker.trackException and
    // ErrorReporter.reportError. Each reaches only its own interface's plans, so logging an error
    // here does not notify ErrorTracker plans.
    override fun logError(value: String?, exception: Throwable?) {
        for (plan in taggingPlans) {
            if (plan is ErrorLogger) {
                plan.logError(value, exception)
            }
        }
    }

    // LayoutCallbacks plans receive onBack, onRetry3, onItemActionClicked, showError3 and
    // onDismiss2 from this object.
    override fun onBack() {
        for (plan in taggingPlans) {
            if (plan is LayoutCallbacks) {
                plan.onBack()
            }
        }
    }

    // The TrackingListener tile events share one argument shape: entityType and entityId are
    // non-null, while bag, trackInfo and timecode are nullable. onTileImpression is the exception,
    // with nullable identifiers.
    override fun onTileClicked(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileClicked(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // Pairs with hideLoading, which also goes to EmailValidationView. The dispatcher does not
    // track whether loading is showing, so unbalanced calls reach the views exactly as made.
    override fun showLoading() {
        for (plan in taggingPlans) {
            if (plan is EmailValidationView) {
                plan.showLoading()
            }
        }
    }

    // The single string goes to ConnectivityChecker plans. NetworkMonitor is also a supertype of
    // this object, but receives nothing from this method.
    override fun onConnectivityChanged(string: String) {
        for (plan in taggingPlans) {
            if (plan is ConnectivityChecker) {
                plan.onConnectivityChanged(string)
            }
        }
    }

    // The same bag reference goes to every matching plan, and twice to a plan of both types.
    override fun sendEvent(value: String?, bag: Bag?) {
        for (plan in taggingPlans) {
            if (plan is NavigationListener) {
                plan.sendEvent(value, bag)
            }
            if (plan is PlayerAdTaggingPlan) {
                plan.sendEvent(value, bag)
            }
        }
    }

    // status may be null, while the code may not. MiroTraTaggingPlan plans also receive
    // trackMiroTraSubmitted, trackMiroTraViewed and trackMiroTraError.
    override fun trackMiroTraApplied(miroTraCode: String, status: String?) {
        for (plan in taggingPlans) {
            if (plan is MiroTraTaggingPlan) {
                plan.trackMiroTraApplied(miroTraCode, status)
            }
        }
    }

    // ErrorTracker and AccountStorageTaggingPlan plans both receive trackCancel, trackStart,
    // trackException and trackFailure. For a plan of both types, the ErrorTracker call runs first.
    override fun trackCancel() {
        for (plan in taggingPlans) {
            if (plan is ErrorTracker) {
                plan.trackCancel()
            }
            if (plan is AccountStorageTaggingPlan) {
                plan.trackCancel()
            }
        }
    }

    // errorCode is required; method may be null and is forwarded without a default.
    override fun trackSignUpFailure(errorCode: String, method: AuthenticationMethod?) {
        for (plan in taggingPlans) {
            if (plan is AccountTracker) {
                plan.trackSignUpFailure(errorCode, method)
            }
        }
    }

    // error is Throwable? here, while onSyncRequestFailed carries the narrower
    // RecommendationsSyncRequestException?. Both reach the same plans.
    override fun onSyncFailed(origin: RecommendationsSyncRequestOrigin?, error: Throwable?) {
        for (plan in taggingPlans) {
            if (plan is RecommendationsSyncListener) {
                plan.onSyncFailed(origin, error)
            }
        }
    }

    // ProfileTaggingPlan plans also receive trackProfileListShown, trackProfileSelected,
    // trackProfileCreated and trackAddProfileClicked. Here both arguments are required.
    override fun trackProfileError(profileType: ProfileType, errorCode: String) {
        for( plan in taggingPlans){
            if(plan is ProfileTaggingPlan){
                plan.trackProfileError(profileType, errorCode)
            }
            }
    }

    // onTileFocused and onTileFocusChanged are separate events with identical arguments. A
    // TrackingListener receives whichever one the caller fires, and both if both are fired.
    override fun onTileFocused(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileFocused(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // screenName may be null. trackConsentAccept, trackConsentReject and trackConsentSave take the
    // same nullable screenName.
    override fun trackConsentScreenOpened(screenName: String?) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentScreenOpened(screenName)
            }
        }
    }

    // Only the origin is passed; no result or count accompanies completion.
    override fun onSyncCompleted(origin: RecommendationsSyncRequestOrigin?) {
        for (plan in taggingPlans) {
            if (plan is RecommendationsSyncListener) {
                plan.onSyncCompleted(origin)
            }
        }
    }

    // Row events take nullable entityType and entityId and carry no trackInfo. onRowChanged is the
    // exception, with non-null identifiers.
    override fun onRowViewed(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onRowViewed(entityType, entityId, bag, timecode)
            }
        }
    }

    // Sign-up start, success and failure are three separate AccountTracker calls. Nothing here
    // requires a start to come before the others.
    override fun trackSignUpStart() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSignUpStart()
            }
        }
    }

    /**
     * trackLoginDisplay goes to RegisterView.
     */
    override fun trackLoginDisplay() {
        // Login display goes to RegisterView while trackLoginStart goes to AccountTracker, so a
        // plan implementing only one of them sees only one event.
        for(plan in taggingPlans){
            if(plan is RegisterView){
                plan.trackLoginDisplay()
            }
        }
    }

    // originalUri is non-null here, unlike in onUriError and onUriMoved, where it may be null.
    override fun onUriChanged(originalUri: Uri, success: Boolean) {
        for (plan in taggingPlans) {
            if (plan is UriChangeListener) {
                plan.onUriChanged(originalUri, success)
            }
        }
    }

    // The numbered retry variants reach different plan types: onRetry goes to
    // LayoutActionListener, onRetry2 to DevicesManagementListener and onRetry3 to LayoutCallbacks.
    override fun onRetry3() {
        for(plan in taggingPlans){
            if(plan is LayoutCallbacks){
                plan.onRetry3()
            }
        }
    }

    // Goes to both NavigationListener and PlayerAdTaggingPlan. trackScreenPage near the end is a
    // different, argument-free event for LandingTaggingPlan.
    override fun trackScreen(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackScreen(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackScreen(value)
            }
        }
    }

    // The no-argument onConfirm goes to CallbacksViewCallbacks, the alias for
    // app.callbacks2.ViewCallbacks. onConfirm(deviceId, errorCode) goes to
    // DevicesManagementListener.
    override fun onConfirm() {
        for(plan in taggingPlans){
            if(plan is CallbacksViewCallbacks){
                plan.onConfirm()
            }
        }
    }

    // Has the same arguments as onCarouselScrolled and onCarouselReset, and all three reach
    // LayoutListener plans.
    override fun onCarouselClosed(entityType: String, entityId: String, bag: Bag?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselClosed(entityType, entityId, bag)
            }
        }

    }

    // PlaybackCallbacks plans receive onReplay, onSkip2, onPlaybackResume, onPlaybackPause,
    // onStop, setFullscreen and setVolume from this object.
    override fun onReplay() {
        for(plan in taggingPlans){
            if(plan is PlaybackCallbacks){
                plan.onReplay()
            }
        }
    }

    // ViewCallbacks here is app.handlers.ViewCallbacks, not the aliased CallbacksViewCallbacks. It
    // receives onResume, onPause and onDestroy.
    override fun onResume() {
        for(plan in taggingPlans){
            if(plan is ViewCallbacks){
                plan.onResume()
            }
        }
    }

    // user is required here, unlike in trackProfileUpdate, which accepts a null user.
    override fun trackLoginSuccess(user: User, method: AuthenticationMethod?) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackLoginSuccess(user, method)
            }
        }
    }

    // Unlike trackSignInResult, this carries no method or outcome; AccountTracker plans receive it
    // with no arguments.
    override fun trackLoginStart() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackLoginStart()
            }
        }
    }

    // details may be null. A plan implementing both ErrorTracker and AccountStorageTaggingPlan
    // gets the exception twice, ErrorTracker first.
    override fun trackException(value: String?, details: Throwable?) {
        for (plan in taggingPlans) {
            if (plan is ErrorTracker) {
                plan.trackException(value, details)
            }
            if (plan is AccountStorageTaggingPlan) {
                plan.trackException(value, details)
            }
        }
    }

    override fun trackProfileListShown() {
        for(plan in taggingPlans){
            if(plan is ProfileTaggingPlan){
                plan.trackProfileListShown()
            }
        }
    }

    /**
     * isPictureInPicture is a Boolean here, as in onCarouselExpanded. It is
     * forwarded as given.
     */
    override fun onCarouselLoaded(entityType: String, entityId: String, error: PlayerError?, isPictureInPicture: Boolean) {
        // error may be null and is passed on without inspection; nothing here tells a successful
        // load from a failed one.
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselLoaded(entityType, entityId, error, isPictureInPicture)
            }
        }
    }

    // All three codes are non-null. PremiumSubscriptionCallbacks plans also receive
    // onSubscriptionResult, which carries offerCode, variantId and pspCode as well.
    override fun onOfferLoadFailed(offerCode: String, variantId: String, pspCode: String) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onOfferLoadFailed(offerCode, variantId, pspCode)
            }
        }
    }

    // originalUri may be null while canonicalUri is required. This is the shape of onUriError
    // without the exception.
    override fun onUriMoved(originalUri: Uri?, canonicalUri: Uri, success: Boolean) {
        for (plan in taggingPlans) {
            if (plan is UriChangeListener) {
                plan.onUriMoved(originalUri, canonicalUri, success)
            }
        }
    }

    // Takes only the code. The status carried by trackMiroTraApplied and the errorCode of
    // trackMiroTraError are not part of this call.
    override fun trackMiroTraSubmitted(miroTraCode: String) {
        for(plan in taggingPlans){
            if(plan is MiroTraTaggingPlan){
                plan.trackMiroTraSubmitted(miroTraCode)
            }
        }
    }

    // PlayerEventListener plans receive this together with onStateChanged, onError, onWarning,
    // onComplete and onMetadata.
    override fun onSourceChanged(value: String?) {
        for (plan in taggingPlans) {
            if (plan is PlayerEventListener) {
                plan.onSourceChanged(value)
            }
        }
    }

    // Tile long presses go to TrackingListener plans; the card variant onCardLongTapped goes to
    // ImpressionListener plans instead.
    override fun onTileLongPressed(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileLongPressed(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // bag, navigation and subtitle may each be null; isNavigable is forwarded as given.
    override fun onBagRequested(bag: Bag?, navigation: String?, subtitle: String?, isNavigable: Boolean) {
        for (plan in taggingPlans) {
            if (plan is LayoutActionListener) {
                plan.onBagRequested(bag, navigation, subtitle, isNavigable)
            }
        }
    }

    // LoginTracker is the only target, and it also receives trackError2. AccountTracker plans see
    // neither call.
    override fun trackEvent(value: String?, data: String?) {
        for(plan in taggingPlans){
            if(plan is LoginTracker){
                plan.trackEvent(value, data)
            }
        }
    }

    // user may be null and is forwarded as is. trackSubscriptionUpdate and trackUserIdentify
    // require a non-null User.
    override fun trackProfileUpdate(user: User?) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackProfileUpdate(user)
            }
        }
    }

    // This is the device-consent accept event. trackConsentAccepted is a different event that
    // reaches AccountTracker plans and carries no screen name.
    override fun trackConsentAccept(screenName: String?) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentAccept(screenName)
            }
        }
    }

    // Goes to LayoutListener like the quarter milestones. onVideoCompleted, which carries speed
    // and sleepMode, goes to TrackingListener instead.
    override fun onPlaybackCompleted(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onPlaybackCompleted(entityType, entityId, bag, timecode)
            }
        }
    }

    override fun onCarouselReset(entityType: String, entityId: String, bag: Bag?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselReset(entityType, entityId, bag)
            }
        }
    }

    // The numbered close variants split by type: onClose goes to EmailValidationView, onClose2 to
    // CallbacksViewCallbacks, onClose3 to LayoutActionListener and onClose4 to
    // DevicesManagementListener.
    override fun onClose3() {
        for (plan in taggingPlans) {
            if (plan is LayoutActionListener) {
                plan.onClose3()
            }
        }
    }

    // entityType and entityId may be null here, unlike in onCarouselLoaded; error may also be
    // null.
    override fun onCarouselBound(entityType: String?, entityId: String?, error: PlayerError?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselBound(entityType, entityId, error)
            }
        }
    }

    // Only NavigationListener plans get this call; there is no PlayerAdTaggingPlan branch for it.
    override fun updateStatus(pageId: String?, pageTitle: String?, isActive: Boolean) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.updateStatus(pageId, pageTitle, isActive)
            }
        }
    }

    // speed and sleepMode are passed on unchanged with no range check, so any Float, including a
    // negative one or NaN, reaches the plans. onVideoProgress has the same signature and target.
    override fun onProgressReported(entityType: String, entityId: String, bag: Bag?, timecode: Long?, speed: Float, sleepMode: String) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onProgressReported(entityType, entityId, bag, timecode, speed, sleepMode)
            }
        }
    }

    // No screen name comes with this call, unlike trackConsentScreenOpened.
    override fun trackConsentShown() {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentShown()
            }
        }
    }

    // value may be null; isPlaying is the only state flag passed on.
    override fun onStateChanged(value: String?, isPlaying: Boolean) {
        for (plan in taggingPlans) {
            if (plan is PlayerEventListener) {
                plan.onStateChanged(value, isPlaying)
            }
        }
    }

    // entryPoint is non-null here but nullable in openEmailValidation. Both reach
    // EmailValidationView plans.
    override fun navigateToEmailValidation(entryPoint: EmailValidationEntryPoint, animated: Boolean) {
        for(plan in taggingPlans){
            if(plan is EmailValidationView){
                plan.navigateToEmailValidation(entryPoint, animated)
            }
        }
    }

    // The list is star-projected and may be null. Its elements are not inspected or copied here.
    override fun onListChanged(value: List<*>?) {
        for (plan in taggingPlans) {
            if (plan is ItemsListener) {
                plan.onListChanged(value)
            }
        }
    }

    // showScreen and openScreen take the same nullable DevicesManagementCenterScreen and reach the
    // same plans; how each one is handled is up to the plan.
    override fun showScreen(screen: DevicesManagementCenterScreen?) {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.showScreen(screen)
            }
        }
    }

    // trackError(String?) goes to NavigationListener and PlayerAdTaggingPlan plans, while
    // trackError(Throwable, Map) goes only to StackTraceTaggingPlan plans.
    override fun trackError(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackError(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackError(value)
            }
        }
    }

    override fun onUriDeleted(originalUri: Uri, success: Boolean) {
        for (plan in taggingPlans) {
            if (plan is UriChangeListener) {
                plan.onUriDeleted(originalUri, success)
            }
        }
    }

    // Unlike trackStart and trackResume, trackExit reaches only NavigationListener plans, so a
    // PlayerAdTaggingPlan gets no exit event from here. trackStop, trackPause and trackFocus work
    // the same way.
    override fun trackExit(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackExit(value)
            }
        }
    }

    // Every registered RegisterView is asked to navigate back, in list order.
    override fun navigateBack() {
       for(plan in taggingPlans){
           if(plan is RegisterView){
               plan.navigateBack()
           }
       }
    }

    // PremiumSubscriptionView plans receive showSubscriptionError, showOfferLoading,
    // showNoStoreOffers, showContent, showPrice, showLink and showTitle.
    override fun showSubscriptionError(value: String?) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionView){
                plan.showSubscriptionError(value)
            }
        }
    }

    // This is separate from trackPasswordChanged, though both go to AccountTracker plans.
    override fun trackPasswordReset() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackPasswordReset()
            }
        }
    }

    override fun showOfferLoading(offerCode: String) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionView){
                plan.showOfferLoading(offerCode)
            }
        }
    }

    // The eight arguments are passed in declared order; transactionId, subscriptionType,
    // selectedPropositionCode and campaignCode may be null. Keep the order in step with the
    // interface: the adjacent selectedPropositionCode and campaignCode are both String?, so
    // swapping them would still compile.
    override fun onSubscriptionStarted(transactionId: String?, offer: SubscribableOffer, startTimestamp: Long, subscriptionType: String?, originScreen: PremiumSubscriptionOrigin, isConfirmed: Boolean, selectedPropositionCode: String?, campaignCode: String?) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onSubscriptionStarted(
                    transactionId,
                    offer,
                    startTimestamp,
                    subscriptionType,
                    originScreen,
                    isConfirmed,
                    selectedPropositionCode,
                    campaignCode
                )
            }
        }
    }

    // Only the two nullable identifiers are passed; no bag.
    override fun onCarouselRemoved(entityType: String?, entityId: String?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselRemoved(entityType, entityId)
            }
        }
    }

    // Carries no User, while trackSignUp(user, method) carries both.
    override fun trackSignUpSuccess() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSignUpSuccess()
            }
        }
    }

    // ErrorReporter plans receive onStarted and onStopped as well as reportError and reportEvent.
    // The dispatcher does not check that a start comes before a stop.
    override fun onStarted() {
        for (plan in taggingPlans) {
            if (plan is ErrorReporter) {
                plan.onStarted()
            }
        }
    }

    override fun onTileSelected(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onTileSelected(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun onPause() {
        for(plan in taggingPlans){
            if(plan is ViewCallbacks){
                plan.onPause()
            }
        }
    }

    override fun onSyncRequestFailed(origin: RecommendationsSyncRequestOrigin?, error: RecommendationsSyncRequestException?) {
        for(plan in taggingPlans){
            if(plan is RecommendationsSyncListener){
                plan.onSyncRequestFailed(origin, error)
            }
        }
    }

    override fun onTileHovered(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileHovered(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun onRowSelected(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onRowSelected(entityType, entityId, bag, timecode)
            }
        }
    }

    // onLoading and onCancelled take no arguments, so plans get no offer context with them.
    override fun onLoading() {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionCallbacks){
                plan.onLoading()
            }
        }
    }

    override fun onTileDismissed(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileDismissed(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    /**
     * The no-argument trackStart is routed to ErrorTracker and AccountStorageTaggingPlan plans.
     * trackStart(value) is routed to NavigationListener and PlayerAdTaggingPlan plans.
     */
    override fun trackStart() {
        for(plan in taggingPlans){
            if(plan is ErrorTracker){
                plan.trackStart()
            }
            if(plan is AccountStorageTaggingPlan){
                plan.trackStart()
            }
        }
    }

    // PelmeMexTaggingPlan plans receive trackItemShown and trackItemRemoved with the same nullable
    // courseId.
    override fun trackItemShown(courseId: String?) {
       for(plan in taggingPlans){
           if(plan is PelmeMexTaggingPlan){
               plan.trackItemShown(courseId)
           }
       }
    }

    override fun trackLogoutSuccess() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackLogoutSuccess()
            }
        }
    }

    // layout may be null while block and item are required. onConcurrentBlockClicked is the
    // ConcurrentBlock counterpart and goes to the same LayoutActionListener plans.
    override fun onItemClicked(layout: Layout?, block: Block, item: Item) {
        for (plan in taggingPlans) {
            if (plan is LayoutActionListener) {
                plan.onItemClicked(layout, block, item)
            }
        }
    }

    override fun trackConsentReject(screenName: String?) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentReject(screenName)
            }
        }
    }

    // ClickListener plans receive onLinkOpened, onSearchSubmitted and onFilterChanged; url and
    // from may be null.
    override fun onLinkOpened(url: String?, from: String?) {
        for (plan in taggingPlans) {
            if (plan is ClickListener) {
                plan.onLinkOpened(url, from)
            }
        }
    }

    // onSkip goes to CallbacksViewCallbacks and onSkip2 goes to PlaybackCallbacks. trackSkip is a
    // third variant, for NavigationListener and PlayerAdTaggingPlan.
    override fun onSkip() {
        for (plan in taggingPlans) {
            if (plan is CallbacksViewCallbacks) {
                plan.onSkip()
            }
        }
    }

    override fun onVideoProgress(
        entityType: String,
        entityId: String,
        bag: Bag?,
        timecode: Long?,
        speed: Float,
        sleepMode: String
    ) {
        // Same signature and target as onProgressReported, so a caller that fires both for one
        // tick makes every TrackingListener see two progress events.
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onVideoProgress(entityType, entityId, bag, timecode, speed, sleepMode)
            }
        }
    }

    // action may be null here. onItemActionTriggered near the end passes a non-null Action into
    // this method.
    override fun onItemActionClicked(item: Item, action: Action?) {
        for(plan in taggingPlans){
            if(plan is LayoutCallbacks){
                plan.onItemActionClicked(item, action)
            }
        }
    }

    override fun trackConsentClosed() {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentClosed()
            }
        }
    }

    // type may be null here, whereas trackProfileCreated and trackProfileError require a
    // ProfileType.
    override fun trackProfileSelected(type: ProfileType?) {
        for (plan in taggingPlans) {
            if (plan is ProfileTaggingPlan) {
                plan.trackProfileSelected(type)
            }
        }
    }

    // The offers list is passed as one object to each plan, and an empty list is forwarded like
    // any other. origin is required.
    override fun onOffersLoaded(offers: List<SubscribableOffer>, origin: Origin) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onOffersLoaded(offers, origin)
            }
        }
    }

    override fun trackLoad(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackLoad(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackLoad(value)
            }
        }
    }

    override fun trackSignUp(user: User, method: AuthenticationMethod?) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSignUp(user, method)
            }
        }
    }

    // origin is nullable here, unlike in onOffersLoaded. startTimestamp is passed on with no unit
    // conversion.
    override fun onPurchaseStarted(offer: SubscribableOffer, startTimestamp: Long, subscriptionType: String?, origin: Origin?) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onPurchaseStarted(offer, startTimestamp, subscriptionType, origin)
            }
        }
    }

    // source may be null. trackRemoteConsentUpdate is the remote counterpart, with a nullable
    // reason.
    override fun trackLocalConsentState(source: LocalDeviceConsentState?) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackLocalConsentState(source)
            }
        }
    }

    override fun onSyncCancelled(origin: RecommendationsSyncRequestOrigin?) {
        for(plan in taggingPlans){
            if(plan is RecommendationsSyncListener){
                plan.onSyncCancelled(origin)
            }
        }
    }

    // programId is required and bag may be null. onBagUpdated carries only a bag and goes to
    // LayoutListener plans instead.
    override fun onBagChanged(programId: String, bag: Bag?) {
        for (plan in taggingPlans) {
            if (plan is LayoutActionListener) {
                plan.onBagChanged(programId, bag)
            }
        }
    }

    // Goes to RegisterView, not to PairingAuthenticationTaggingPlan, which has its own
    // trackPairingPairFailed event.
    override fun trackPairingFailure(errorCode: String?) {
        for(plan in taggingPlans){
            if(plan is RegisterView){
                plan.trackPairingFailure(errorCode)
            }
        }
    }

    override fun trackStart(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackStart(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackStart(value)
            }
        }
    }

    override fun onNavigationEntry(navigationEntry: NavigationEntry) {
        for(plan in taggingPlans){
            if(plan is LayoutActionListener){
                plan.onNavigationEntry(navigationEntry)
            }
        }
    }

    override fun hideLoading() {
        for(plan in taggingPlans){
            if(plan is EmailValidationView){
                plan.hideLoading()
            }
        }
    }

    // RegisterView plans receive onSubmit, clearForm, showError2, navigateBack and showDialog,
    // along with the display and pairing-failure tracking calls.
    override fun onSubmit() {
        for(plan in taggingPlans){
            if(plan is RegisterView){
                plan.onSubmit()
            }
        }
    }

    // tag may be null. A plan of both types gets the visibility change twice, the
    // NavigationListener call first.
    override fun setVisibility(tag: String?, visible: Boolean) {
        for (plan in taggingPlans) {
            if (plan is NavigationListener) {
                plan.setVisibility(tag, visible)
            }
            if (plan is PlayerAdTaggingPlan) {
                plan.setVisibility(tag, visible)
            }
        }
    }

    override fun onSkip2() {
        for (plan in taggingPlans) {
            if (plan is PlaybackCallbacks) {
                plan.onSkip2()
            }
        }
    }

    override fun trackStop(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackStop(value)
            }
        }
    }

    // Both lists are star-projected ArrayLists and may be null, as may reason. Nothing here reads
    // them or tells an empty list from null.
    override fun showNoStoreOffers(
        activeSubscriptions: ArrayList<*>?,
        subscribableOffers: ArrayList<*>?,
        reason: GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason?
    ) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionView){
                plan.showNoStoreOffers(activeSubscriptions, subscribableOffers, reason)
            }
        }
    }

    override fun onCancelled() {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionCallbacks){
                plan.onCancelled()
            }
        }
    }

    override fun showContent() {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionView) {
                plan.showContent()
            }
        }
    }

    override fun onClose() {
        for(plan in taggingPlans){
            if(plan is EmailValidationView){
                plan.onClose()
            }
        }
    }

    override fun onStopped() {
        for (plan in taggingPlans) {
            if (plan is ErrorReporter) {
                plan.onStopped()
            }
        }
    }

    override fun trackPause(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackPause(value)
            }
        }
    }

    // The one-argument showError reaches CallbacksViewCallbacks and
    // PairingAuthenticationTaggingPlan plans. showError2 goes to RegisterView and showError3 to
    // LayoutCallbacks.
    override fun showError(value: String?) {
        for(plan in taggingPlans){
            if(plan is CallbacksViewCallbacks){
                plan.showError(value)
            }
            if(plan is PairingAuthenticationTaggingPlan){
                plan.showError(value)
            }
        }
    }

    override fun trackUserIdentify(user: User) {
       for(plan in taggingPlans){
           if(plan is AccountTracker){
               plan.trackUserIdentify(user)
           }
       }
    }

    // errorCode is required while errorMessage and context may be null. trackSocialError has the
    // same shape, with provider in first place.
    override fun trackAccountError(errorMessage: String?, errorCode: String, context: String?) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackAccountError(errorMessage, errorCode, context)
            }
        }
    }

    override fun openEmailValidation(entryPoint: EmailValidationEntryPoint?) {
        for(plan in taggingPlans){
            if(plan is EmailValidationView){
                plan.openEmailValidation(entryPoint)
            }
        }
    }

    // Only the offer code is passed; no price value goes through this call.
    override fun showPrice(offerCode: String) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionView){
                plan.showPrice(offerCode)
            }
        }
    }

    override fun trackResume(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackResume(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackResume(value)
            }
        }
    }

    // ToggleListener from register.view gets setEnabled. PushToggleListener gets onToggled and
    // BooleanCallback gets onToggled2, so the three boolean toggles reach different interfaces.
    override fun setEnabled(enabled: Boolean) {
        for(plan in taggingPlans){
            if(plan is ToggleListener){
                plan.setEnabled(enabled)
            }
        }
    }

    override fun showEmailMessage(value: String?) {
        for(plan in taggingPlans){
            if(plan is EmailValidationView){
                plan.showEmailMessage(value)
            }
        }
    }

    // Success and failure of a toggle are separate NewsletterStore calls with the same arguments;
    // subscribed is passed on unchanged in both.
    override fun onNewsletterToggled(newsletterCode: String, subscribed: Boolean) {
        for(plan in taggingPlans){
            if(plan is NewsletterStore){
                plan.onNewsletterToggled(newsletterCode, subscribed)
            }
        }
    }

    override fun onRetry() {
        for(plan in taggingPlans){
            if(plan is LayoutActionListener){
                plan.onRetry()
            }
        }
    }

    // Both the throwable and the map are required. The same map instance, named message, goes to
    // each StackTraceTaggingPlan.
    override fun trackError(throwable: Throwable, message: Map<String, Any>) {
        for(plan in taggingPlans){
            if(plan is StackTraceTaggingPlan){
                plan.trackError(throwable, message)
            }
        }
    }

    override fun onNewsletterToggleFailed(newsletterCode: String, subscribed: Boolean) {
        for(plan in taggingPlans){
            if(plan is NewsletterStore){
                plan.onNewsletterToggleFailed(newsletterCode, subscribed)
            }
        }
    }

    override fun onTileImpression(entityType: String?, entityId: String?, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onTileImpression(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // The same data map instance goes to each StartupTaggingPlan; isFirstLaunch is passed as
    // given.
    override fun trackConversionData(data: Map<String, Any>, isFirstLaunch: Boolean) {
        for(plan in taggingPlans){
            if(plan is StartupTaggingPlan){
                plan.trackConversionData(data, isFirstLaunch)
            }
        }
    }

    // item is a nullable ConcurrentBlock. reportBlockSelectorClick passes a non-null one into this
    // method.
    override fun onConcurrentBlockClicked(layout: Layout?, block: Block, item: ConcurrentBlock?) {
        for(plan in taggingPlans){
            if(plan is LayoutActionListener){
                plan.onConcurrentBlockClicked(layout, block, item)
            }
        }
    }

    // This is the target of both reportItemAction and reportItemActionClick, so a
    // LayoutActionListener cannot tell those two calls apart.
    override fun onActionTriggered(block: Block, item: Item, action: Action) {
        for (plan in taggingPlans) {
            if (plan is LayoutActionListener) {
                plan.onActionTriggered(block, item, action)
            }
        }
    }

    // Successful account deletion goes to AccountTracker plans, while trackAccountDeleteFailed
    // goes to AccountStorageTaggingPlan plans.
    override fun trackAccountDeleted() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackAccountDeleted()
            }
        }
    }

    // The string named subscriptionType is only passed on to PlayerEventListener plans; nothing
    // here looks it up or parses it.
    override fun onError(subscriptionType: String) {
        for (plan in taggingPlans) {
            if (plan is PlayerEventListener) {
                plan.onError(subscriptionType)
            }
        }
    }

    override fun onVideoPaused(entityType: String, entityId: String, bag: Bag?, timecode: Long?, speed: Float, sleepMode: String) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onVideoPaused(entityType, entityId, bag, timecode, speed, sleepMode)
            }
        }
    }

    // Forwarding onDestroy removes no plan from the list, so registered views are still referenced
    // after this call.
    override fun onDestroy() {
        for(plan in taggingPlans){
            if(plan is ViewCallbacks){
                plan.onDestroy()
            }
        }
    }

    // onTileRendered and onTileDrawn have identical signatures and both reach TrackingListener
    // plans.
    override fun onTileRendered(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileRendered(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // offer may be null and is forwarded without a check.
    override fun onOfferSelected(offer: SubscribableOffer?) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionCallbacks){
                plan.onOfferSelected(offer)
            }
        }
    }

    override fun onTileActivated(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileActivated(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun onTileReleased(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileReleased(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun onRetry2() {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.onRetry2()
            }
        }
    }

    // onCancel (DevicesManagementListener) and onCancelled (PremiumSubscriptionCallbacks) are
    // different events for different plan types.
    override fun onCancel() {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.onCancel()
            }
        }
    }

    override fun trackSocialError(
        provider: String?,
        errorCode: String,
        context: String?
    ) {
        for (plan in taggingPlans) {
            if (plan is AccountTracker) {
                plan.trackSocialError(provider, errorCode, context)
            }
        }
    }

    // The argument list picks the overload: this seven-argument form goes to AnalyticsTracker, and
    // the Layout-first form further down goes to LayoutActionListener. errorCode, fieldNames and
    // validationErrorCodes are single Strings, so any multiple values must already be joined by
    // the caller.
    override fun onEventTracked(originScreen: String, valuePath: String, value: String?, flowStep: String?, errorCode: String, fieldNames: String, validationErrorCodes: String) {
        for (plan in taggingPlans) {
            if (plan is AnalyticsTracker) {
                plan.onEventTracked(originScreen, valuePath, value, flowStep, errorCode, fieldNames, validationErrorCodes)
            }
        }
    }

    override fun trackPasswordChanged() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackPasswordChanged()
            }
        }
    }

    // query is required; it goes to LayoutCallbacks plans only.
    override fun showError3(query: String) {
        for(plan in taggingPlans){
            if(plan is LayoutCallbacks){
                plan.showError3(query)
            }
        }
    }

    override fun onPlaybackResume() {
        for (plan in taggingPlans) {
            if (plan is PlaybackCallbacks) {
                plan.onPlaybackResume()
            }
        }
    }

    // Registration cancel goes to AccountTracker plans, while the bare trackCancel goes to
    // ErrorTracker and AccountStorageTaggingPlan plans.
    override fun trackRegistrationCancel() {
        for (plan in taggingPlans) {
            if (plan is AccountTracker) {
                plan.trackRegistrationCancel()
            }
        }
    }

    override fun onRowRendered(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onRowRendered(entityType, entityId, bag, timecode)
            }
        }
    }

    // EmailValidationView plans get this alongside onResendClicked, showResendSuccess and
    // showResendError. Nothing here enforces an order between them.
    override fun onValidationSuccess() {
       for(plan in taggingPlans){
           if(plan is EmailValidationView){
               plan.onValidationSuccess()
           }
       }
    }

    // Unlike onCarouselScrolled, this event carries a timecode.
    override fun onCarouselSwiped(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselSwiped(entityType, entityId, bag, timecode)
            }
        }
    }

    // Has the argument shape of trackSignUpFailure and the same AccountTracker target.
    override fun trackSocialFailure(errorCode: String, method: AuthenticationMethod?) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSocialFailure(errorCode, method)
            }
        }
    }

    // trackSessionStart and trackSessionExpired are separate AccountTracker calls; no session
    // state is kept here.
    override fun trackSessionExpired() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSessionExpired()
            }
        }
    }

    // layout is required here, and elapsedTimeMs is passed on with no unit conversion.
    // DevicesTaggingPlan.reportPageOpen has a similar Layout-first shape but is a separate event.
    override fun onEventTracked(layout: Layout, sectionCode: String?, requestedEntityType: String?, requestedEntityId: String?, elapsedTimeMs: Long) {
        for (plan in taggingPlans) {
            if (plan is LayoutActionListener) {
                plan.onEventTracked(layout, sectionCode, requestedEntityType, requestedEntityId, elapsedTimeMs)
            }
        }
    }

    override fun trackProfileCreated(profileType: ProfileType) {
        for(plan in taggingPlans){
            if(plan is ProfileTaggingPlan){
                plan.trackProfileCreated(profileType)
            }
        }
    }

    /**
     * isPictureInPicture is forwarded alongside a possibly null timecode. Neither is checked here.
     */
    override fun onCarouselExpanded(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?, isPictureInPicture: Boolean) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselExpanded(entityType, entityId, bag, timecode, isPictureInPicture)
            }
        }
    }

    override fun trackConsentSave(screenName: String?) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentSave(screenName)
            }
        }
    }

    // Both strings are required, so the caller must pass an errorCode value even when there is no
    // error.
    override fun onConfirm(deviceId: String, errorCode: String) {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.onConfirm(deviceId, errorCode)
            }
        }
    }

    // data may be null. Warnings and errors reach the same PlayerEventListener plans through
    // different methods.
    override fun onWarning(data: String?) {
        for (plan in taggingPlans) {
            if (plan is PlayerEventListener) {
                plan.onWarning(data)
            }
        }
    }

    override fun onClose4() {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.onClose4()
            }
        }
    }

    override fun trackSkip(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackSkip(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackSkip(value)
            }
        }
    }

    // ItemsListener plans receive onReset and onListChanged; a reset carries no list.
    override fun onReset() {
        for(plan in taggingPlans){
            if(plan is ItemsListener){
                plan.onReset()
            }
        }
    }

    // onStop goes to PlaybackCallbacks plans and onStopped to ErrorReporter plans; the two similar
    // names reach different plans.
    override fun onStop() {
        for (plan in taggingPlans) {
            if (plan is PlaybackCallbacks) {
                plan.onStop()
            }
        }
    }

    override fun trackRemoteConsentUpdate(reason: DeviceConsentRemoteUpdateReason?) {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackRemoteConsentUpdate(reason)
            }
        }
    }

    override fun onResendClicked() {
        for(plan in taggingPlans){
            if(plan is EmailValidationView){
                plan.onResendClicked()
            }
        }
    }

    override fun execute() {
        for(plan in taggingPlans){
            if(plan is ClickCallback){
                plan.execute()
            }
        }
    }

    override fun clearForm() {
       for(plan in taggingPlans){
           if(plan is RegisterView){
               plan.clearForm()
           }
       }
    }

    // code is an Int and platform a String. selectedPropositionCode and campaignCode are adjacent
    // String? parameters, so swapping them still compiles; keep the order matching the interface.
    override fun onUpgradeStarted(code: Int, platform: String, offer: SubscribableOffer, pspCode: String, originScreen: PremiumSubscriptionOrigin, isConfirmed: Boolean, selectedPropositionCode: String?, campaignCode: String?) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onUpgradeStarted(
                    code,
                    platform,
                    offer,
                    pspCode,
                    originScreen,
                    isConfirmed,
                    selectedPropositionCode,
                    campaignCode
                )
            }
        }
    }

    override fun onVideoCompleted(entityType: String, entityId: String, bag: Bag?, timecode: Long?, speed: Float, sleepMode: String) {
       for(plan in taggingPlans){
           if(plan is TrackingListener){
               plan.onVideoCompleted(entityType, entityId, bag, timecode, speed, sleepMode)
           }
       }
    }

    // Uses the same two-target dispatch and shared bag as sendEvent; the two are distinct events
    // to the same plan types.
    override fun sendAction(value: String?, bag: Bag?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.sendAction(value, bag)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.sendAction(value, bag)
            }
        }
    }

    override fun onTileScrolled(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileScrolled(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun showResendSuccess() {
        for (plan in taggingPlans) {
            if (plan is EmailValidationView) {
                plan.showResendSuccess()
            }
        }
    }

    // status may be null, as may origin.
    override fun onServiceStatusChanged(origin: RecommendationsSyncRequestOrigin?, status: RecommendationsSyncServiceStatus?) {
        for (plan in taggingPlans) {
            if (plan is RecommendationsSyncListener) {
                plan.onServiceStatusChanged(origin, status)
            }
        }
    }

    override fun onClose2() {
        for(plan in taggingPlans){
            if(plan is CallbacksViewCallbacks){
                plan.onClose2()
            }
        }
    }

    // This overloads reportError(String?, String?), which goes to PlayerOverlayTaggingPlan. A call
    // whose second argument is a literal null matches both and will not compile without a typed
    // value.
    override fun reportError(filePath: String?, message: Throwable?) {
        for (plan in taggingPlans) {
            if (plan is ErrorReporter) {
                plan.reportError(filePath, message)
            }
        }
    }

    // elapsedTime may be null. reportStartupDuration takes a non-null Duration and different
    // flags, and both go to StartupTaggingPlan plans.
    override fun trackStartupDuration(elapsedTime: Duration?, includeInitialEvent: Boolean, trackFirstRunOnly: Boolean) {
        for(plan in taggingPlans){
            if(plan is StartupTaggingPlan){
                plan.trackStartupDuration(elapsedTime, includeInitialEvent, trackFirstRunOnly)
            }
        }
    }

    override fun showResendError() {
        for (plan in taggingPlans) {
            if (plan is EmailValidationView) {
                plan.showResendError()
            }
        }
    }

    override fun openScreen(screen: DevicesManagementCenterScreen?) {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.openScreen(screen)
            }
        }
    }

    // AccountTracker plans also get trackErrorCode and trackCodeError, each with a single required
    // errorCode; they are three separate events.
    override fun trackEmailError(errorCode: String) {
        for (plan in taggingPlans) {
            if (plan is AccountTracker) {
                plan.trackEmailError(errorCode)
            }
        }
    }

    override fun onToggled(isEnabled: Boolean) {
        for (plan in taggingPlans) {
            if (plan is PushToggleListener) {
                plan.onToggled(isEnabled)
            }
        }
    }

    override fun setFullscreen(fullscreen: Boolean) {
        for(plan in taggingPlans){
            if(plan is PlaybackCallbacks){
                plan.setFullscreen(fullscreen)
            }
        }
    }

    override fun trackAddProfileClicked() {
        for(plan in taggingPlans){
            if(plan is ProfileTaggingPlan){
                plan.trackAddProfileClicked()
            }
        }
    }

    // deviceId is required. onDeviceRemoved takes the same argument and reaches the same
    // DevicesManagementListener plans.
    override fun onSelectDevice(deviceId: String) {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.onSelectDevice(deviceId)
            }
        }
    }

    // The parameter named errorType is typed AuthenticationMethod?, while method is a String?.
    // Each is passed by position, so the argument order must stay aligned with SignInTracker.
    override fun trackSignInDetails(attempt: String?, method: String?, provider: String?, success: Boolean, errorType: AuthenticationMethod?) {
        for(plan in taggingPlans){
            if(plan is SignInTracker){
                plan.trackSignInDetails(attempt, method, provider, success, errorType)
            }
        }
    }

    override fun trackMiroTraViewed(miroTraCode: String) {
        for(plan in taggingPlans){
            if(plan is MiroTraTaggingPlan){
                plan.trackMiroTraViewed(miroTraCode)
            }
        }
    }

    override fun trackFailure(value: String?, failure: Throwable?) {
        for (plan in taggingPlans) {
            if (plan is ErrorTracker) {
                plan.trackFailure(value, failure)
            }
            if (plan is AccountStorageTaggingPlan) {
                plan.trackFailure(value, failure)
            }
        }
    }

    override fun onTileAction(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileAction(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun trackSeek(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackSeek(value)
            }
            if(plan is PlayerAdTaggingPlan){
                plan.trackSeek(value)
            }
        }

    }

    override fun trackConsentDetailsOpened() {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentDetailsOpened()
            }
        }
    }

    override fun trackFormOpened() {
       for(plan in taggingPlans){
           if(plan is AccountTracker){
               plan.trackFormOpened()
           }
       }
    }

    // AccountTracker, not DeviceConsentTaggingPlan, receives this argument-free consent event.
    override fun trackConsentAccepted() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackConsentAccepted()
            }
        }

    }

    // This is the only RefreshListener event passed on by this object.
    override fun onRefresh() {
        for(plan in taggingPlans){
            if(plan is RefreshListener){
                plan.onRefresh()
            }
        }
    }

    override fun trackSubscriptionUpdate(user: User) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSubscriptionUpdate(user)
            }
        }
    }

    // ClickListener plans get this. SearchTaggingPlan.reportSearchQuery is a separate event, so a
    // search sent through one does not reach plans of the other type.
    override fun onSearchSubmitted(query: String?, venueId: String?) {
        for (plan in taggingPlans) {
            if (plan is ClickListener) {
                plan.onSearchSubmitted(query, venueId)
            }
        }
    }

    override fun trackConsentSynced() {
        for (plan in taggingPlans) {
            if (plan is DeviceConsentTaggingPlan) {
                plan.trackConsentSynced()
            }
        }
    }

    override fun trackSessionStart() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackSessionStart()
            }
        }
    }

    // message is a String here, not a Throwable as in reportError.
    override fun reportEvent(filePath: String?, message: String?) {
        for (plan in taggingPlans) {
            if (plan is ErrorReporter) {
                plan.reportEvent(filePath, message)
            }
        }
    }

    // The string named device goes to both ResultListener (app.callback) and FeedbackTvTaggingPlan
    // plans. ListenerResultListener, the app.listener2 alias, is a different type and receives
    // onSuccess and onFailure instead.
    override fun onResult(device: String) {
        for (plan in taggingPlans) {
            if (plan is ResultListener) {
                plan.onResult(device)
            }
            if (plan is FeedbackTvTaggingPlan) {
                plan.onResult(device)
            }
        }
    }

    override fun onOfferDetails(offer: SubscribableOffer) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionCallbacks){
                plan.onOfferDetails(offer)
            }
        }
    }

    override fun trackMiroTraError(miroTraCode: String, errorCode: String) {
        for(plan in taggingPlans){
            if(plan is MiroTraTaggingPlan){
                plan.trackMiroTraError(miroTraCode, errorCode)
            }
        }
    }

    override fun onComplete() {
        for (plan in taggingPlans) {
            if (plan is PlayerEventListener) {
                plan.onComplete()
            }
        }
    }

    // Any Int reaches the plans; nothing is clamped here, so a negative volume is passed on as is.
    override fun setVolume(volume: Int) {
        for(plan in taggingPlans){
            if(plan is PlaybackCallbacks){
                plan.setVolume(volume)
            }
        }
    }

    // This form, with Bag and PlayerTrackInfo, goes to ImpressionListener plans.
    // onCardTapped(entityType, entityId, PlayerError, Boolean) goes to PlayerTaggingPlan plans.
    override fun onCardTapped(entityType: String?, entityId: String?, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is ImpressionListener) {
                plan.onCardTapped(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun onCarouselHidden(entityType: String?, entityId: String?, bag: Bag?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselHidden(entityType, entityId, bag)
            }
        }
    }

    // forward is passed as given. entityType and entityId are required here, unlike in the other
    // row events.
    override fun onRowChanged(entityType: String, entityId: String, bag: Bag?, timecode: Long?, forward: Boolean) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onRowChanged(entityType, entityId, bag, timecode, forward)
            }
        }
    }

    override fun onPlaybackPause() {
        for (plan in taggingPlans) {
            if (plan is PlaybackCallbacks) {
                plan.onPlaybackPause()
            }
        }
    }

    override fun onOfferRestored(offer: SubscribableOffer?) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onOfferRestored(offer)
            }
        }
    }

    override fun showLink(code: String?) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionView){
                plan.showLink(code)
            }
        }
    }

    override fun onToggled2(enabled: Boolean) {
        for(plan in taggingPlans){
            if(plan is BooleanCallback){
                plan.onToggled2(enabled)
            }
        }
    }

    // Only url is passed on failure; onSuccess also carries a reason string.
    override fun onFailure(url: String) {
        for(plan in taggingPlans){
            if(plan is ListenerResultListener){
                plan.onFailure(url)
            }
        }
    }

    override fun trackErrorCode(errorCode: String) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackErrorCode(errorCode)
            }
        }
    }

    override fun trackError2(value: String?) {
        for(plan in taggingPlans){
            if(plan is LoginTracker){
                plan.trackError2(value)
            }
        }
    }

    override fun trackAccountReset() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackAccountReset()
            }
        }
    }

    override fun trackItemRemoved(courseId: String?) {
        for(plan in taggingPlans){
            if(plan is PelmeMexTaggingPlan){
                plan.trackItemRemoved(courseId)
            }
        }
    }

    override fun onThreeQuartersPlayed(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onThreeQuartersPlayed(entityType, entityId, bag, timecode)
            }
        }
    }

    override fun onTileClosed(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileClosed(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    /**
     * showMessage goes to SyravoView. showMessage2 goes to CallbacksViewCallbacks.
     */
    override fun showMessage(code: String?) {
        for(plan in taggingPlans){
            if(plan is SyravoView){
                plan.showMessage(code)
            }
        }
    }

    // duration is a nullable String, not a number; nothing here parses it.
    override fun onMetadata(subscriptionType: String, duration: String?) {
        for (plan in taggingPlans) {
            if (plan is PlayerEventListener) {
                plan.onMetadata(subscriptionType, duration)
            }
        }
    }

    // key and value may each be null and are passed to KeyValueListener plans as a pair without
    // checks.
    override fun notifyPair(key: String?, value: String?) {
        for(plan in taggingPlans){
            if(plan is KeyValueListener){
                plan.notifyPair(key, value)
            }
        }
    }

    override fun trackFocus(value: String?) {
        for(plan in taggingPlans){
            if(plan is NavigationListener){
                plan.trackFocus(value)
            }
        }
    }

    override fun onBagUpdated(bag: Bag?) {
       for(plan in taggingPlans){
           if(plan is LayoutListener){
                plan.onBagUpdated(bag)
           }
       }

    }

    override fun onHalfPlayed(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onHalfPlayed(entityType, entityId, bag, timecode)
            }
        }
    }

    override fun trackAccountVerified() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackAccountVerified()
            }
        }
    }

    override fun trackRegisterDisplay() {
        for(plan in taggingPlans){
            if(plan is RegisterView){
                plan.trackRegisterDisplay()
            }
        }
    }

    override fun onTileDrawn(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileDrawn(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    override fun onTileFocusChanged(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileFocusChanged(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // oldOffer is the nested OfferInfo type and newOffer a full SubscribableOffer. originScreen is
    // a nullable String here, not the PremiumSubscriptionOrigin used by onSubscriptionStarted and
    // onUpgradeStarted.
    override fun onStoreUpgrade(oldOffer: SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo, newOffer: SubscribableOffer, startTimestamp: Long, originScreen: String?, campaignCode: String?) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionCallbacks){
                plan.onStoreUpgrade(oldOffer, newOffer, startTimestamp, originScreen, campaignCode)
            }
        }
    }

    // SyravoView plans receive this call and showMessage.
    override fun setSectionVisible(isVisible: Boolean) {
        for(plan in taggingPlans){
            if(plan is SyravoView){
                plan.setSectionVisible(isVisible)
            }
        }
    }

    override fun trackCodeError(errorCode: String) {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackCodeError(errorCode)
            }
        }
    }

    // PremiumSubscriptionView and PairingAuthenticationTaggingPlan plans both receive the same
    // offerCode, so a plan of both types is called twice.
    override fun showTitle(offerCode: String) {
        for(plan in taggingPlans){
            if(plan is PremiumSubscriptionView){
                plan.showTitle(offerCode)
            }
            if(plan is PairingAuthenticationTaggingPlan){
                plan.showTitle(offerCode)
            }
        }
    }

    override fun trackAccountClosed() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackAccountClosed()
            }
        }
    }

    // The dispatcher keeps no flag, so calling this twice forwards it twice; any once-only
    // behaviour has to live in the plans.
    override fun trackAccountCreatedOrFailOnce() {
        for(plan in taggingPlans){
            if(plan is AccountTracker){
                plan.trackAccountCreatedOrFailOnce()
            }
        }
    }

    // Takes no arguments, so plans get no entity identifiers with it.
    override fun onCarouselCleared() {
        for(plan in taggingPlans){
            if(plan is LayoutListener){
                plan.onCarouselCleared()
            }
        }
    }

    override fun onFilterChanged(query: String?, venueId: String?) {
        for (plan in taggingPlans) {
            if (plan is ClickListener) {
                plan.onFilterChanged(query, venueId)
            }
        }
    }

    override fun showError2(message: String?) {
        for(plan in taggingPlans){
            if(plan is RegisterView){
                plan.showError2(message)
            }
        }
    }

    override fun onDeviceRemoved(deviceId: String) {
        for(plan in taggingPlans){
            if(plan is DevicesManagementListener){
                plan.onDeviceRemoved(deviceId)
            }
        }
    }

    override fun onRowDismissed(entityType: String?, entityId: String?, bag: Bag?) {
        for(plan in taggingPlans){
            if(plan is TrackingListener){
                plan.onRowDismissed(entityType, entityId, bag)
            }
        }
    }

    override fun trackStartupCompleted(success: Boolean) {
        for(plan in taggingPlans){
            if(plan is StartupTaggingPlan){
                plan.trackStartupCompleted(success)
            }
        }
    }

    // duration is required; isColdStart and wasSplashInterrupted are forwarded as given.
    override fun reportStartupDuration(duration: Duration, isColdStart: Boolean, wasSplashInterrupted: Boolean) {
        for(plan in taggingPlans){
            if(plan is StartupTaggingPlan){
                plan.reportStartupDuration(duration, isColdStart, wasSplashInterrupted)
            }
        }
    }

    /**
     * isError tells whether the splash ended on its error screen.
     */
    override fun reportFinalTaskStatus(taskStatus: Map<String, SplashTaskStatus>, isError: Boolean) {
        for(plan in taggingPlans){
            if(plan is StartupTaggingPlan){
                plan.reportFinalTaskStatus(taskStatus, isError)
            }
        }
    }

    override fun onDismiss2() {
        for(plan in taggingPlans){
            if(plan is LayoutCallbacks){
                plan.onDismiss2()
            }
        }
    }

    override fun onCardLongTapped(entityType: String?, entityId: String?, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is ImpressionListener) {
                plan.onCardLongTapped(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }

    // errorCode comes first and is required; transactionId may be null.
    override fun onSubscriptionResult(errorCode: String, transactionId: String?, offerCode: String, variantId: String, pspCode: String) {
        for (plan in taggingPlans) {
            if (plan is PremiumSubscriptionCallbacks) {
                plan.onSubscriptionResult(errorCode, transactionId, offerCode, variantId, pspCode)
            }
        }
    }

    override fun showMessage2(code: String?) {
        for(plan in taggingPlans){
            if(plan is CallbacksViewCallbacks){
                plan.showMessage2(code)
            }
        }
    }

    override fun onTileHighlighted(entityType: String, entityId: String, bag: Bag?, trackInfo: PlayerTrackInfo?, timecode: Long?) {
        for (plan in taggingPlans) {
            if (plan is TrackingListener) {
                plan.onTileHighlighted(entityType, entityId, bag, trackInfo, timecode)
            }
        }
    }


    override fun onSuccess(url: String, reason: String) {
        for(plan in taggingPlans){
            if(plan is ListenerResultListener){
                plan.onSuccess(url, reason)
            }
        }

    }

    // error is required here. PlayerTaggingPlan plans get this call, onRelease and the PlayerError
    // form of onCardTapped.
    override fun onRecoverableError(entityType: String?, entityId: String?, error: PlayerError) {
        for (plan in taggingPlans) {
            if (plan is PlayerTaggingPlan) {
                plan.onRecoverableError(entityType, entityId, error)
            }
        }
    }

    override fun onCardTapped(entityType: String?, entityId: String?, error: PlayerError, isPipMode: Boolean) {
        for (plan in taggingPlans) {
            if (plan is PlayerTaggingPlan) {
                plan.onCardTapped(entityType, entityId, error, isPipMode)
            }
        }
    }

    override fun onRelease(entityType: String?, entityId: String?, bag: Bag?) {
        for (plan in taggingPlans) {
            if (plan is PlayerTaggingPlan) {
                plan.onRelease(entityType, entityId, bag)
            }
        }
    }

    // UpdaterTaggingPlan plans get the fade, text-change, deprecation and update-available calls.
    // The dispatcher does not track whether the buttons are faded.
    override fun buttonsFadeOut() {
        for (plan in taggingPlans) {
            if (plan is UpdaterTaggingPlan) {
                plan.buttonsFadeOut()
            }
        }
    }

    override fun buttonsFadeIn() {
        for (plan in taggingPlans) {
            if (plan is UpdaterTaggingPlan) {
                plan.buttonsFadeIn()
            }
        }
    }

    override fun buttonsChangeTextToExit() {
        for (plan in taggingPlans) {
            if (plan is UpdaterTaggingPlan) {
                plan.buttonsChangeTextToExit()
            }
        }
    }

    // isMandatory is passed on unchanged.
    override fun buttonsChangeTextToLater(isMandatory: Boolean) {
        for (plan in taggingPlans) {
            if (plan is UpdaterTaggingPlan) {
                plan.buttonsChangeTextToLater(isMandatory)
            }
        }
    }

    // sdkVersion is an Int passed on without comparison or range check.
    override fun onDeprecatedButtonMessage(sdkVersion: Int) {
        for (plan in taggingPlans) {
            if (plan is UpdaterTaggingPlan) {
                plan.onDeprecatedButtonMessage(sdkVersion)
            }
        }
    }

    override fun reportUpdateAvailable() {
        for (plan in taggingPlans) {
            if (plan is UpdaterTaggingPlan) {
                plan.reportUpdateAvailable()
            }
        }
    }

    // IxviZoTaggingPlan plans receive the fetch, update and consent-override events.
    // MandatorilyExplicitIxviZoTaggingPlan is a supertype of this object, but no loop here tests
    // for it.
    override fun trackSuccess() {
        for (plan in taggingPlans) {
            if (plan is IxviZoTaggingPlan) {
                plan.trackSuccess()
            }
        }
    }

    override fun trackFetchError(errorName: String) {
        for (plan in taggingPlans) {
            if (plan is IxviZoTaggingPlan) {
                plan.trackFetchError(errorName)
            }
        }
    }

    override fun trackUpdateError(errorName: String) {
        for (plan in taggingPlans) {
            if (plan is IxviZoTaggingPlan) {
                plan.trackUpdateError(errorName)
            }
        }
    }

    // Requested, success and error are separate calls; nothing here links an outcome to its
    // request.
    override fun onConsentOverrideRequested() {
        for (plan in taggingPlans) {
            if (plan is IxviZoTaggingPlan) {
                plan.onConsentOverrideRequested()
            }
        }
    }

    override fun onConsentOverrideSuccess() {
        for (plan in taggingPlans) {
            if (plan is IxviZoTaggingPlan) {
                plan.onConsentOverrideSuccess()
            }
        }
    }

    override fun onConsentOverrideError(errorName: String) {
        for (plan in taggingPlans) {
            if (plan is IxviZoTaggingPlan) {
                plan.onConsentOverrideError(errorName)
            }
        }
    }

    // SubscriptionFlowTaggingPlan plans get the three flow events; the coupon confirmation carries
    // no offer.
    override fun reportRegistrationRequired(offer: SubscribableOffer) {
        for (plan in taggingPlans) {
            if (plan is SubscriptionFlowTaggingPlan) {
                plan.reportRegistrationRequired(offer)
            }
        }
    }

    override fun reportSubscriptionConfirmed(offer: SubscribableOffer) {
        for (plan in taggingPlans) {
            if (plan is SubscriptionFlowTaggingPlan) {
                plan.reportSubscriptionConfirmed(offer)
            }
        }
    }

    override fun reportCouponSubscriptionConfirmed() {
        for (plan in taggingPlans) {
            if (plan is SubscriptionFlowTaggingPlan) {
                plan.reportCouponSubscriptionConfirmed()
            }
        }
    }

    // Goes to BrileBexTaggingPlan plans. The failure variant's error is Any? and is passed on
    // without type checks.
    override fun reportConversionSuccess(url: String) {
        for (plan in taggingPlans) {
            if (plan is BrileBexTaggingPlan) {
                plan.reportConversionSuccess(url)
            }
        }
    }

    override fun reportConversionFailure(url: String, error: Any?) {
        for (plan in taggingPlans) {
            if (plan is BrileBexTaggingPlan) {
                plan.reportConversionFailure(url, error)
            }
        }
    }

    // fromScreen and the fields list are required; reportFieldsUpdateError adds a required
    // Throwable.
    override fun reportFieldsUpdated(fromScreen: String, fields: List<ProfileField<*>>) {
        for (plan in taggingPlans) {
            if (plan is ProfileFieldsTaggingPlan) {
                plan.reportFieldsUpdated(fromScreen, fields)
            }
        }
    }

    override fun reportFieldsUpdateError(fromScreen: String, fields: List<ProfileField<*>>, throwable: Throwable) {
        for (plan in taggingPlans) {
            if (plan is ProfileFieldsTaggingPlan) {
                plan.reportFieldsUpdateError(fromScreen, fields, throwable)
            }
        }
    }

    // This overloads the argument-free reportPageOpen, which goes to
    // PairingAuthenticationTaggingPlan instead of DevicesTaggingPlan. renderDurationMs is passed
    // on without conversion.
    override fun reportPageOpen(layout: Layout, section: String, entityType: String?, entityId: String?, renderDurationMs: Long) {
        for (plan in taggingPlans) {
            if (plan is DevicesTaggingPlan) {
                plan.reportPageOpen(layout, section, entityType, entityId, renderDurationMs)
            }
        }
    }

    // Only DevicesTaggingPlan plans get the close event; there is no close call for
    // PairingAuthenticationTaggingPlan here.
    override fun reportPageClose() {
        for (plan in taggingPlans) {
            if (plan is DevicesTaggingPlan) {
                plan.reportPageClose()
            }
        }
    }

    // DevicesManagementCenterTaggingPlan plans get this call,
    // onDeviceManagementCenterUserDisconnected and reportRevokeDevice.
    // DevicesManagementListener.onDeviceRemoved is a separate event for another type.
    override fun onDeviceRemovalError(throwable: Throwable) {
        for (plan in taggingPlans) {
            if (plan is DevicesManagementCenterTaggingPlan) {
                plan.onDeviceRemovalError(throwable)
            }
        }
    }

    override fun onDeviceManagementCenterUserDisconnected() {
        for (plan in taggingPlans) {
            if (plan is DevicesManagementCenterTaggingPlan) {
                plan.onDeviceManagementCenterUserDisconnected()
            }
        }
    }

    override fun reportRevokeDevice() {
        for (plan in taggingPlans) {
            if (plan is DevicesManagementCenterTaggingPlan) {
                plan.reportRevokeDevice()
            }
        }
    }

    // This is the only PlayerDiagnosticTaggingPlan event passed on here.
    override fun onDiagnosticViewActivated() {
        for (plan in taggingPlans) {
            if (plan is PlayerDiagnosticTaggingPlan) {
                plan.onDiagnosticViewActivated()
            }
        }
    }

    // events is a single String; no splitting or batching happens here.
    override fun logEvents(events: String) {
        for (plan in taggingPlans) {
            if (plan is EventTracerTaggingPlan) {
                plan.logEvents(events)
            }
        }
    }

    // Apart from the four calls it shares with ErrorTracker, AccountStorageTaggingPlan gets only
    // this and trackAccountDeleteFailed.
    override fun trackAccountRepository() {
        for (plan in taggingPlans) {
            if (plan is AccountStorageTaggingPlan) {
                plan.trackAccountRepository()
            }
        }
    }

    override fun trackAccountDeleteFailed() {
        for (plan in taggingPlans) {
            if (plan is AccountStorageTaggingPlan) {
                plan.trackAccountDeleteFailed()
            }
        }
    }

    // adType is required. afterTime, reportAdEvent and sendEventWithFlag reach only
    // PlayerAdTaggingPlan plans, not NavigationListener ones.
    override fun afterTime(adType: String) {
        for (plan in taggingPlans) {
            if (plan is PlayerAdTaggingPlan) {
                plan.afterTime(adType)
            }
        }
    }

    override fun reportAdEvent(adType: String) {
        for (plan in taggingPlans) {
            if (plan is PlayerAdTaggingPlan) {
                plan.reportAdEvent(adType)
            }
        }
    }

    // playbackActive is passed as given. This event is separate from the two-target sendEvent.
    override fun sendEventWithFlag(adType: String, playbackActive: Boolean) {
        for (plan in taggingPlans) {
            if (plan is PlayerAdTaggingPlan) {
                plan.sendEventWithFlag(adType, playbackActive)
            }
        }
    }

    // reportPageOpen, reportTokenRetrieved, reportCancelAuthentication, reportNoAccount and
    // trackPairingPairFailed reach only PairingAuthenticationTaggingPlan plans.
    override fun reportPageOpen() {
        for (plan in taggingPlans) {
            if (plan is PairingAuthenticationTaggingPlan) {
                plan.reportPageOpen()
            }
        }
    }

    override fun reportTokenRetrieved() {
        for (plan in taggingPlans) {
            if (plan is PairingAuthenticationTaggingPlan) {
                plan.reportTokenRetrieved()
            }
        }
    }

    override fun reportCancelAuthentication() {
        for (plan in taggingPlans) {
            if (plan is PairingAuthenticationTaggingPlan) {
                plan.reportCancelAuthentication()
            }
        }
    }

    override fun reportNoAccount() {
        for (plan in taggingPlans) {
            if (plan is PairingAuthenticationTaggingPlan) {
                plan.reportNoAccount()
            }
        }
    }

    // isPairingCodeValid is passed as given. RegisterView.trackPairingFailure is a separate event
    // that carries an error code.
    override fun trackPairingPairFailed(isPairingCodeValid: Boolean) {
        for (plan in taggingPlans) {
            if (plan is PairingAuthenticationTaggingPlan) {
                plan.trackPairingPairFailed(isPairingCodeValid)
            }
        }
    }

    // LayoutTaggingPlan's names for the LayoutActionListener and LayoutCallbacks events of the same arguments.
    override fun reportBlockSelectorClick(layout: Layout, block: Block, concurrentBlock: ConcurrentBlock) = onConcurrentBlockClicked(layout, block, concurrentBlock)

    // This delegates rather than looping, so a plan that implements LayoutTaggingPlan but not
    // LayoutCallbacks never sees the event. The non-null Action becomes the nullable parameter of
    // onItemActionClicked.
    override fun onItemActionTriggered(item: Item, action: Action) = onItemActionClicked(item, action)

    // Runs the LayoutActionListener loop of onActionTriggered, so a plan that is only a
    // LayoutTaggingPlan receives nothing.
    override fun reportItemAction(block: Block, item: Item, action: Action) = onActionTriggered(block, item, action)

    // Has the same target and arguments as reportItemAction, so the plans that receive them cannot
    // tell the two apart.
    override fun reportItemActionClick(block: Block, item: Item, action: Action) = onActionTriggered(block, item, action)

    // SearchTaggingPlan plans get the bar click, the query and the results-loaded events, with no
    // state kept between them.
    override fun reportSearchBarClick() {
        for (plan in taggingPlans) {
            if (plan is SearchTaggingPlan) {
                plan.reportSearchBarClick()
            }
        }
    }

    // query is required and passed on unchanged.
    override fun reportSearchQuery(query: String) {
        for (plan in taggingPlans) {
            if (plan is SearchTaggingPlan) {
                plan.reportSearchQuery(query)
            }
        }
    }

    override fun reportSearchResultsLoaded() {
        for (plan in taggingPlans) {
            if (plan is SearchTaggingPlan) {
                plan.reportSearchResultsLoaded()
            }
        }
    }

    // PlayerOverlayTaggingPlan plans get reportStart, reportUiReady and reportError with the same
    // pair of nullable identifiers.
    override fun reportStart(eventId: String?, eventKey: String?) {
        for (plan in taggingPlans) {
            if (plan is PlayerOverlayTaggingPlan) {
                plan.reportStart(eventId, eventKey)
            }
        }
    }

    override fun reportUiReady(eventId: String?, eventKey: String?) {
        for (plan in taggingPlans) {
            if (plan is PlayerOverlayTaggingPlan) {
                plan.reportUiReady(eventId, eventKey)
            }
        }
    }

    // With both parameters typed String?, this overload is chosen when the second argument is a
    // String; a Throwable selects the ErrorReporter form instead.
    override fun reportError(eventId: String?, eventKey: String?) {
        for (plan in taggingPlans) {
            if (plan is PlayerOverlayTaggingPlan) {
                plan.reportError(eventId, eventKey)
            }
        }
    }

    // LandingTaggingPlan plans get the screen event and both button clicks; primary and secondary
    // are separate methods, not a flag.
    override fun trackScreenPage() {
        for (plan in taggingPlans) {
            if (plan is LandingTaggingPlan) {
                plan.trackScreenPage()
            }
        }
    }

    override fun reportPrimaryButtonClick() {
        for (plan in taggingPlans) {
            if (plan is LandingTaggingPlan) {
                plan.reportPrimaryButtonClick()
            }
        }
    }

    override fun reportSecondaryButtonClick() {
        for (plan in taggingPlans) {
            if (plan is LandingTaggingPlan) {
                plan.reportSecondaryButtonClick()
            }
        }
    }
}
