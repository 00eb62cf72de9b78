/*
 * Turns callbacks from many app listener interfaces into Tealium events and page views, each
 * carrying user, subscription, device, consent and attribution parameters. The constructor
 * subscribes to several streams that keep shared fields current: user id, profile id,
 * subscriptions, consent flags and custom ids. It also creates the tracker once the remote config
 * has loaded. Every tracked callback goes through trackEvent or trackPageView, which snapshot the
 * af_ attribution params on the caller's thread and then build the full map in buildEventParams on
 * an IO coroutine. The result goes to sendDispatch, which queues dispatches until a tracker exists
 * and retries them until it is ready.
 */
package com.obnomex.plugin.tealium

import analytics.account.LoginTracker
import analytics.account.AccountTracker
import pelmemex.PelmeMexTaggingPlan
import account.AccountSupplier
import com.obnomex.plugin.advertisingid.google.data.GoogleAdvertisingIdSource
import android.app.Application
import android.app.UiModeManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import layout4.LayoutActionListener
import app.appsflyer.AppsflyerConfig
import app.handlers.ViewCallbacks
import callbacks.LayoutListener
import callbacks.TrackingListener
import app.core2.ColdStartCountSupplier
import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.account.domain.profile.ProfileStore
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.component.layout.domain.analytics.AnalyticsMapData
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.ConcurrentBlock
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.viewtracker.PresentedItemsAggregator
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.analytics.LocalDeviceConsentState
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdStore
import com.obnomex.feature.newslettersubscription.data.resource.DefaultNewsletterResourceProvider
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.SubscriptionStatus
import com.obnomex.feature.premium.domain.subscription.usecase.UserSubscriptionStatusUseCase
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.plugin.advertisingid.domain.AdvertisingIdStore
import com.obnomex.plugin.appsflyer.GetAppsflyerConfigUseCase
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.google.analytics.GoogleAnalyticsData
import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase
import com.obnomex.plugin.installationid.domain.InstallationIdStore
import com.obnomex.plugin.tealium.domain.usecase.ShouldAddAppsflyerAttributesToTealiumEventsUseCase
import com.obnomex.plugin.tealium.domain.usecase.ShouldAddGoogleAnalyticsIdsToTealiumEventsUseCase
import com.obnomex.plugin.tealium.inject.TealiumConfigImpl
import analytics.tealium2.TealiumParamsInjector
import com.obnomex.utils.platform.domain.DeviceBrand
import com.obnomex.utils.platform.domain.DeviceModel
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.utils.user.model.UserLoginProvider
import com.tealium.core.Tealium
import com.tealium.dispatcher.Dispatch
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import callbacks.ImpressionListener
import startup.StartupTaggingPlan
import premium3.PremiumSubscriptionCallbacks
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import app.consent7.DeviceConsents
import app.layout3.LayoutCallbacks
import com.obnomex.utils.coroutines.DispatcherProvider
import uri.UriChangeListener
import analytics.account.ErrorTracker
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import logging.errors.ErrorLogger
import app.installation.InstallationIdSupplier
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import account.UserState
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.callbacks2.BooleanCallback
import app.callback3.KeyValueListener
import content.metadata.Layout
import newsletter.NewsletterStore
import newsletter.NewsletterResourceProvider
import analytics2.AnalyticsTracker
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import app.devices.DevicesManagementListener
import register.view.ToggleListener
import register.view.RegisterView
import premium2.PremiumSubscriptionView
import app.player.events.PlayerEventListener
import callbacks.NavigationListener
import callbacks.PlayerError
import pushnotification.PushToggleListener
import app.account.emailvalidation.EmailValidationView
import callbacks.PlayerTrackInfo
import app.logging2.ErrorReporter
import app.callback.ResultListener
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.obnomex.component.profile.ProfileStoreSupplier
import app.analytics.presented.ActionCallback
import com.obnomex.component.analytics.search.SearchTaggingPlan
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdSupplier
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import app.config.filter.TealiumConfig
import analytics.tealium2.TealiumVisitorIdResetStorage
import analytics.tealium2.ConsentDetailsFilter
import analytics.tealium2.ConsentToTealiumMapper
import com.obnomex.utils.user.model.User
import com.obnomex.utils.user.store.UserSupplier
import app.analytics.presented.PresentedItemsAggregatorSupplier

/**
 * Each overridden callback either does nothing or maps to one fixed event name, sometimes chosen
 * by a flag such as removed, subscribed or accepted, plus parameters. The event names often differ
 * from the callback names, so check the string sent, not the method name, before changing a
 * mapping. All the fields below are shared by every callback, so state set by one callback
 * (autoLogin, deepLinkParams) appears on events sent by others.
 */
@Singleton
class TealiumTaggingPlan @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val context: Application,
    @PlatformCode private val platformCode: String,
    @DeviceBrand private val deviceBrand: String,
    @DeviceModel private val deviceModel: String,
    private val tealiumConfig: TealiumConfig,
    customParamsInjector: TealiumParamsInjector,
    private val profileStoreSupplier: ProfileStoreSupplier,
    private val installationIdSupplier: InstallationIdSupplier,
    private val deviceConsentSupplier: DeviceConsentSupplier,
    private val userSupplier: UserSupplier,
    private val subscriptionWithStoreInfoRepository: SubscriptionWithStoreInfoRepository,
    private val sessionIdSupplier: SessionIdSupplier,
    private val coldStartCountSupplier: ColdStartCountSupplier,
    private val userSubscriptionStatus: UserSubscriptionStatusUseCase,
    private val shouldAddGoogleAnalyticsIdsToTealiumEvents: ShouldAddGoogleAnalyticsIdsToTealiumEventsUseCase,
    private val shouldAddAppsflyerAttributesToTealiumEvents: ShouldAddAppsflyerAttributesToTealiumEventsUseCase,
    private val getAppsflyerConfig: GetAppsflyerConfigUseCase,
    private val getGoogleAnalyticsIds: GetGoogleAnalyticsIdsUseCase,
    private val accountSupplier: AccountSupplier,
    private val newsletterResourceProvider: NewsletterResourceProvider,
    private val tealiumVisitorIdResetStorage: TealiumVisitorIdResetStorage,
    private val presentedItemsAggregatorSupplier: PresentedItemsAggregatorSupplier,
) : LoginTracker,
    AccountTracker,
    PelmeMexTaggingPlan,
    LayoutActionListener,
    ViewCallbacks,
    LayoutListener,
    TrackingListener,
    ImpressionListener,
    StartupTaggingPlan,
    PremiumSubscriptionCallbacks,
    LayoutCallbacks,
    UriChangeListener,
    ProfileTaggingPlan,
    ErrorTracker,
    StackTraceTaggingPlan,
    ErrorLogger,
    BooleanCallback,
    KeyValueListener,
    MiroTraTaggingPlan,
    NewsletterStore,
    AnalyticsTracker,
    DeviceConsentTaggingPlan,
    DevicesManagementListener,
    ToggleListener,
    RegisterView,
    PremiumSubscriptionView,
    PlayerEventListener,
    NavigationListener,
    PushToggleListener,
    EmailValidationView,
    ErrorReporter,
    ResultListener,
    ActionCallback,
    SearchTaggingPlan {

    // Runs the stream collectors and the per-event parameter building on IO threads. The
    // SupervisorJob keeps a failing child, such as a ClassCastException thrown while building
    // params, from cancelling its sibling coroutines.
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Starts at UNKNOWN, which buildEventParams treats the same as having no status: user_status
    // then falls back to connected or unknown. It is read with .value for each event, so building
    // never waits on it.
    private val subscriptionStatus = BehaviorSubject.createDefault(SubscriptionStatus.UNKNOWN)

    // Null until the config stream in init creates it. While it is null, sendDispatch queues
    // dispatches. It is replaced each time the config stream emits a new environment.
    var tracker: Tealium? = null

    // Events sent before the tracker is created
    private val pendingEvents = ArrayList<Dispatch>()

    // True until the first tracker is created and the queue flushed. It is read and written only
    // while holding the pendingEvents lock, so a dispatch is either added before the flush, and
    // sent by it, or sent directly afterwards, and never stays in the list.
    private var queueing = true
    // Set by the user state collector: null for an anonymous user, otherwise the user's id.
    // gigya_id is added to events only when this is non-null.
    private var gigyaId: String? = null
    // The empty string marks no profile; buildEventParams leaves profile_id out until the profile
    // stream gives a non-empty id.
    private var profileId: String = ""
    // Joined with | into previous_offers on every event; an empty list sends an empty string
    // rather than leaving the key out.
    private var previousOffers: List<SubscribableOffer> = emptyList()
    // Subscriptions from the repository stream. Two subscriptions, one of them with two contracts,
    // give user_offer reactivated and user_offers_number 2.
    private var offers: List<Subscription> = emptyList()

    // True after trackUserIdentify. False after trackAccountError, or after building an event with
    // no known status for a user who is not authenticated. While true, auth_method is autologin
    // whatever the login provider is.
    private var autoLogin: Boolean = false

    // Written from the tracker's ready callback and read by sendDispatch on IO threads and the
    // main thread. @Volatile makes that write visible to those readers without taking a lock.
    @Volatile
    private var ready: Boolean = false

    // Four consent flags, all false until the consent stream in init produces real values. These
    // flags are merged after the user, common and device params, so they replace any same-named
    // keys that came earlier.
    var gdprConsentParams: PersistentMap<String, Any?> =
        persistentMapOf(
            "gdpr_consent_tracking" to false,
            "gdpr_consent_adtargeting" to false,
            "gdpr_consent_multidevice_matching" to false,
            "gdpr_consent_personalization" to false
        )

    // Set only by onUriDeleted and never cleared in this class. Every later event therefore keeps
    // the url and query params of the last tracked deep link. It is merged last, so its keys win
    // over all others.
    private var deepLinkParams: Map<String, Any?> = emptyMap()

    // Updated by buildAppsflyerParams on each trackEvent and trackPageView call. Entries whose
    // source value is null are not written, so a key set by an earlier call stays until it is
    // overwritten.
    private var appsflyerParams: PersistentMap<String, Any?> = persistentMapOf()

    // Holds the analytics instance, app and session ids when the resource flag allows them. The
    // collector replaces the whole persistent map on each emission, so a coroutine building an
    // event reads one consistent version.
    private var customParams: PersistentMap<String, Any?> = persistentMapOf()

    // The subscriptions and collectors started here run for the life of this singleton. The fields
    // they write are read without locks by buildEventParams on IO threads.
    init {
        // Device consents (those the user has set) update the GDPR params sent with every event.
        deviceConsentSupplier.observe()
            .map(ConsentDetailsFilter)
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .subscribe(ConsentToTealiumMapper(this))
        // The profile in use gives profile_id. The Google Analytics ids go in the custom params when
        // the resource flag allows them; a missing session id removes ga_session_id.
        scope.launch { profileStoreSupplier.profileIdFlow().collect { profileId = it } }
        // The user's subscriptions give user_offer and user_offers_number; none gives an empty list.
        (subscriptionWithStoreInfoRepository as SubscriptionWithStoreInfoRepositoryImpl).subscriptionsSubject
            .subscribe { offers = it.orElse(emptyList()) }
        // gigya_id is the logged-in user's id; with nobody logged in it is left out.
        scope.launch {
            // UserChanged carries the new user, so its id replaces the old one in the same way a
            // login does.
            userSupplier.stateFlow.collect { state ->
                gigyaId = when (state) {
                    is UserState.Anonymous -> null
                    is UserState.LoggedIn -> state.user.id
                    is UserState.UserChanged -> state.user.id
                }
            }
        }
        // Checked once, at construction. If the flag is off, the ids are never collected and no
        // ga_ keys are added for this instance's lifetime.
        if (shouldAddGoogleAnalyticsIdsToTealiumEvents()) {
            scope.launch {
                // Each emission mutates a copy and reassigns the field. mutate returns a new
                // persistent map, so a map already read by a build in progress is left unchanged.
                getGoogleAnalyticsIds().collect { ids ->
                    customParams = customParams.mutate { params ->
                        params["ga_app_instance_id"] = ids.appInstanceId
                        params["ga_firebase_app_id"] = ids.firebaseAppId
                        // Removing the key matters because the map persists across emissions.
                        // Without the removal, a session id from an earlier emission would keep
                        // being sent after the source stops reporting one.
                        if (ids.sessionId != null) params["ga_session_id"] = ids.sessionId else params.remove("ga_session_id")
                    }
                }
            }
        }
        // The account key comes from resources and is read once; every tracker created below uses
        // the same key.
        val accountName = context.getString(R.string.TEALIUM_ACCOUNT_KEY)
        // These casts require the concrete config classes. Any other binding throws
        // ClassCastException while this singleton is being constructed.
        val tealiumConfigImpl = tealiumConfig as TealiumConfigImpl
        // The store emits on each change, and only emissions with a loaded state pass the filter.
        // distinctUntilChanged on the environment means a reload that keeps the same environment
        // creates no new tracker, while a changed environment creates and assigns a new one.
        val configImpl = tealiumConfigImpl.config as ConfigImpl
        (configImpl.configStateSupplier as ConfigStateStore).store
            .map { configImpl.configStateSupplier.currentState != null }
            .filter { isLoaded -> isLoaded }
            .map { tealiumConfigImpl.environment }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe { environment ->
                tracker = Tealium.create(accountName, tealiumConfigImpl.createTealiumConfig(context, environment)) {
                    // Called by the library once the tracker can track. Until then, sendDispatch
                    // postpones dispatches instead of tracking them.
                    ready = true
                }
                // Each queued dispatch goes back through sendDispatch in the order it was queued.
                // The tracker field is already set at this point, so if ready is still false these
                // dispatches are reposted with the 5 second delay.
                synchronized(pendingEvents) {
                    // Cleared before the replay. Other threads blocked on the lock then see false
                    // and, since the tracker is already set, send directly instead of adding to
                    // the list.
                    queueing = false
                    pendingEvents.forEach { sendDispatch(it) }
                    // The lock is held across both the loop and the clear, so nothing another
                    // thread adds can be dropped between them.
                    pendingEvents.clear()
                }
            }
    }

    // Shared by the purchase, offer selection and offer restore events. offer_code is always
    // present; offer_price is added only when the offer has a price, in the price's string form.
    private fun getOfferParams(offer: SubscribableOffer): Map<String, Any?> =
        buildMap {
            put("offer_code", offer.code)
            offer.price?.let { price ->
                put("offer_price", price.price.toString())
            }
        }

    // Builds the complete map for one dispatch. The order matters: tealium_event and the caller's
    // params go in first, and each later putAll replaces same-named keys. User, common, device,
    // consent, custom, attribution and deep link values therefore override what the caller passed.
    // For example, a user_status that came from getTealiumParams is replaced by the one computed
    // here.
    private suspend fun buildEventParams(eventName: String, params: Map<String, Any?>): Map<String, Any?> =
        buildMap {
            put("tealium_event", eventName)
            putAll(params)

            val userParams =
                buildMap<String, Any?> {
                    // This value is kept only when there is no known subscription status and the
                    // user is not authenticated.
                    var userStatus = "unknown"
                    // A null user skips every user_ key, auth_method and user_newsletter_optin.
                    // The keys after this block are still written.
                    val user = userSupplier.getUser()
                    if (user != null) {
                        val now = Calendar.getInstance()
                        // Requires the day, month and year all to be present and non-zero; a
                        // missing or zero part gives no birth date and so no user_age. The user's
                        // months count from 1 while Calendar months count from 0, hence month - 1.
                        val birthDate =
                            user.birthDay?.let { day ->
                                user.birthMonth?.let { month ->
                                    user.birthYear?.let { year ->
                                        if (day != 0 && month != 0 && year != 0) {
                                            Calendar.getInstance().apply {
                                                // clear() resets every field first, so only the
                                                // year, month and day set next define the date.
                                                clear()
                                                set(year, month - 1, day)
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        val age =
                            birthDate?.let {
                                val years = now.get(Calendar.YEAR) - it.get(Calendar.YEAR)
                                // Subtracts a year when this year's birthday has not come yet:
                                // either an earlier month, or the same month with an earlier day.
                                // Take someone born on month 6, day 20. On month 6, day 10 thirty
                                // years later, years is 30, the months match and 10 < 20, so the
                                // age is 29. On day 20 the age is 30.
                                if (now.get(Calendar.MONTH) <= it.get(Calendar.MONTH) &&
                                    (now.get(Calendar.MONTH) != it.get(Calendar.MONTH) ||
                                        now.get(Calendar.DAY_OF_MONTH) < it.get(Calendar.DAY_OF_MONTH))
                                ) {
                                    years - 1
                                } else {
                                    years
                                }
                            }
                        age?.let { put("user_age", it) }
                        user.email?.let { put("user_email", it) }
                        user.firstName?.let { put("user_first_name", it) }
                        user.lastName?.let { put("user_last_name", it) }
                        // Gender is sent as its enum constant name in lower case. Locale.ROOT
                        // keeps the result the same whatever the device language.
                        user.gender?.let { put("user_gender", it.name.lowercase(Locale.ROOT)) }

                        val authMethod =
                            if (autoLogin) {
                                "autologin"
                            } else {
                                // The login provider decides auth_method only while autoLogin is
                                // false. A null provider leaves auth_method out.
                                when (user.loginProvider) {
                                    UserLoginProvider.EMAIL -> "mail"
                                    UserLoginProvider.FACEBOOK -> "facebook"
                                    UserLoginProvider.GOOGLE -> "google"
                                    UserLoginProvider.APPLE -> "apple"
                                    UserLoginProvider.PAIRING -> "pairing"
                                    UserLoginProvider.UNKNOWN -> "unknown"
                                    null -> null
                                }
                            }
                        authMethod?.let { put("auth_method", it) }

                        user.email?.let { put("user_email", it) }
                        user.firstName?.let { put("user_first_name", it) }
                        user.lastName?.let { put("user_last_name", it) }

                        // Requires the account supplier to hold an
                        // AccountImpl, and its profile to be a ProfileImpl. Other implementations
                        // throw ClassCastException here.
                        val profile = accountSupplier.currentAccount?.let { (it as AccountImpl).profile }
                        // user_newsletter_optin is always written for a known user: false when no
                        // account is current, otherwise the value stored in the profile.
                        val newsletterOptIn =
                            if (profile != null) {
                                // The key comes from the newsletter provider's context resources,
                                // so this cast requires DefaultNewsletterResourceProvider.
                                val key =
                                    (newsletterResourceProvider as DefaultNewsletterResourceProvider).context
                                        .getString(R.string.newsletter_optin_key)
                                val store = ProfileStore.DATA
                                val profileImpl = profile as ProfileImpl
                                // The value may have been stored as a string
                                val optIn: Boolean =
                                    try {
                                        profileImpl.getValue(key, false, store)
                                    } catch (e: ClassCastException) {
                                        // The fallback reads the same key with a string default
                                        // and converts it. toBoolean gives true only for true, in
                                        // any letter case, so any other stored text counts as
                                        // false.
                                        profileImpl.getValue(key, false.toString(), store).toBoolean()
                                    }
                                optIn
                            } else {
                                false
                            }
                        put("user_newsletter_optin", newsletterOptIn)
                    }
                    // Written for every event, whether or not anyone is logged in.
                    put("authenticated", if (userSupplier.isAuthenticated()) "yes" else "no")
                    gigyaId?.let { put("gigya_id", it) }
                    // The empty string is the no-profile marker set before the profile stream has
                    // emitted.
                    if (profileId != "") {
                        put("profile_id", profileId)
                    }
                    // Every subscription counts, so a single subscription with two contracts is
                    // enough for reactivated. An empty list gives first and 0.
                    put("user_offer", if (offers.any { it.contracts.size > 1 }) "reactivated" else "first")
                    put("user_offers_number", offers.size.toString())
                    val status = subscriptionStatus.value
                    // The subject starts with a default value. This check also sends UNKNOWN into
                    // the fallback branches below, the same as null.
                    if (status != null && status != SubscriptionStatus.UNKNOWN) {
                        userStatus =
                            when (status) {
                                // The when is used as an expression over an enum, so it must be
                                // exhaustive, even though the if above already excludes UNKNOWN.
                                SubscriptionStatus.UNKNOWN -> userStatus
                                SubscriptionStatus.FREE_TRIAL -> "freetrial"
                                SubscriptionStatus.CANCELLED_SUBSCRIBER -> "cancelled_subscriber"
                                SubscriptionStatus.SUBSCRIBER -> "subscriber"
                            }
                    } else if (userSupplier.isAuthenticated()) {
                        // An authenticated user with no known subscription status is reported as
                        // connected.
                        userStatus = "connected"
                    } else {
                        // With no status and no authentication, any earlier auto login is
                        // forgotten. The next authenticated event then takes auth_method from the
                        // login provider again.
                        autoLogin = false
                    }
                    put("user_status", userStatus)
                    put("previous_offers", previousOffers.joinToString("|") { it.code })
                }
            putAll(userParams)

            // Common params come after the user params. A caller's bedrock_platform_code, for
            // example, is replaced here by the injected platform code.
            putAll(getCommonParams())

            val deviceParams =
                buildMap<String, Any?> {
                    // box_type is sent only in television UI mode. Spaces in the model name become
                    // |, so a model named A B C gives A|B|C.
                    val uiModeManager = ContextCompat.getSystemService(context, UiModeManager::class.java) as UiModeManager
                    if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        put("box_type", deviceModel.replace(" ", "|"))
                    }
                }
            putAll(deviceParams)
            // The consent, custom, attribution and deep link fields are read at this moment. A
            // change made after trackEvent was called but before this coroutine ran is therefore
            // included.
            putAll(gdprConsentParams)
            putAll(customParams)
            // The field is read again here, although a snapshot already came in through params.
            // For any shared key, the field's current values replace the snapshot's.
            putAll(appsflyerParams)
            putAll(deepLinkParams)
        }

    // Routes one dispatch by the tracker's state: with no tracker it is queued, with a tracker
    // that is not ready it is retried later, and otherwise it is tracked now.
    private fun sendDispatch(dispatch: Dispatch) {
        if (tracker == null) {
            // The tracker is checked outside the lock. The lock and the queueing flag then decide
            // whether the dispatch still belongs in the queue.
            synchronized(pendingEvents) {
                if (queueing) {
                    pendingEvents.add(dispatch)
                    return
                }
            }
            // Queueing ended while this call was starting, so the tracker now exists.
            tracker?.let { sendDispatch(dispatch) }
        } else {
            // There is no retry limit: the dispatch is reposted on the main looper every 5 seconds
            // until ready becomes true.
            if (!ready) {
                // Retry once the tracker is ready
                Handler(Looper.getMainLooper()).postDelayed({ sendDispatch(dispatch) }, 5000L)
                return
            }
            // track runs on the caller's thread: an IO coroutine for new events, the main looper
            // for retried ones, or the config stream's thread during the flush.
            tracker?.track(dispatch)
        }
    }

    // Returns a mutable copy of the data in the bag's AnalyticsMapData entry named
    // tealiumImpression. Returns null when the bag is null, when no such entry exists, or when the
    // config's tealiumAnalyticsNode is googleAnalytics.
    private fun getImpressionParams(bag: Bag?): Map<String, Any?>? {
        val configImpl = (tealiumConfig as TealiumConfigImpl).config as ConfigImpl
        if (configImpl.getStringOrNull("tealiumAnalyticsNode") != "googleAnalytics" && bag != null) {
            // Converting to a set removes equal duplicates; find then takes the first match in the
            // set's iteration order.
            return bag.set
                .filterIsInstance(AnalyticsMapData::class.java)
                .toSet()
                .find { it.nodeName == "tealiumImpression" }
                ?.data
                ?.toMutableMap()
        }
        return null
    }

    // Always sends account_modify_personal_data, then one extra event for each changed field. A
    // merge that changes only the email sends two events; a change from null to a value also
    // counts.
    override fun trackMergeAccounts(previousUser: User, user: User) {
        trackEvent("account_modify_personal_data", emptyMap())
        if (user.firstName != previousUser.firstName) {
            trackEvent("account_updated_first_name", emptyMap())
        }
        if (user.lastName != previousUser.lastName) {
            trackEvent("account_updated_last_name", emptyMap())
        }
        if (user.email != previousUser.email) {
            trackEvent("account_updated_email", emptyMap())
        }
    }

    override fun trackLogout() {
        trackEvent("login_register_start", emptyMap())
    }

    override fun showInvalidEmail(errorMessage: String) {
        // No-op
    }

    override fun showDialog(user: User, pairingCode: String?, deviceName: String?) {
        trackEvent("account_pairing", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    // Sends one impression event that summarises what the aggregator recorded: seen items and
    // presented blocks, each as a list of maps, plus the tealium params of the first screen key.
    // It reads the aggregator's maps as they are; nothing here clears them.
    override fun run() {
        val aggregator = presentedItemsAggregatorSupplier as PresentedItemsAggregator
        val presentedBlocks = aggregator.presentedItemsByKey
        val presentedItems = aggregator.seenItemsByKey
        // For each item, the impression params are added after the rank and time fields and can
        // replace them. block_id is written last, so the item's own block id always wins.
        val itemsViewed =
            presentedItems.flatMap { entry ->
                entry.value.map { item ->
                    val impressionParams = getImpressionParams(item.analytics)
                    mutableMapOf<String, Any?>().apply {
                        put("item_id", item.itemId)
                        put("hit_timestamp", item.shownTime)
                        put("item_rank", item.index)
                        put("block_rank", item.blockIndex)
                        if (impressionParams != null) {
                            putAll(impressionParams)
                        }
                        put("block_id", item.blockId)
                    }
                }
            }
        // Blocks are built in the same order: impression data may replace hit_timestamp and
        // block_rank, while block_id is written last.
        val blocksViewed =
            presentedBlocks.flatMap { entry ->
                entry.value.map { block ->
                    val impressionParams = getImpressionParams(block.analytics)
                    mutableMapOf<String, Any?>().apply {
                        put("hit_timestamp", block.shownTime)
                        put("block_rank", block.index)
                        if (impressionParams != null) {
                            putAll(impressionParams)
                        }
                        put("block_id", block.blockId)
                    }
                }
            }
        // The screen comes only from the presented blocks map. Seen items with no presented blocks
        // send nothing. With several screens in the map, all of their items and blocks are
        // reported under the first screen's layout params.
        val screen = presentedBlocks.keys.firstOrNull()
        if (screen != null && (itemsViewed.isNotEmpty() || blocksViewed.isNotEmpty())) {
            // Unlike most callbacks, missing tealium params do not stop this event; the lists are
            // sent without layout keys.
            val layoutParams = getTealiumParams(screen.analytics)
            val params =
                buildMap<String, Any?> {
                    if (layoutParams != null) {
                        putAll(layoutParams)
                    }
                    put("list_of_block_viewed", blocksViewed)
                    put("list_of_item_viewed", itemsViewed)
                }
            trackEvent("impression", params)
        }
    }

    override fun trackReferrer(referrerUrl: String) {
        // No-op
    }

    override fun onCredentialsSaved(originScreen: String, valuePath: String, formName: String?, formAction: String?) {
        // No-op
    }

    override fun trackPageView(offerCode: String?) {
        // No-op
    }

    override fun trackClick(screenName: String?) {
        // No-op
    }

    override fun onUriError(uri: Uri?, canonicalUri: Uri, isDeferred: Boolean, exception: Exception?) {
        // No-op
    }

    override fun trackDeviceConsent(deviceConsent: DeviceConsents) {
        trackEvent("gdpr_change_consent", emptyMap())
    }

    // The duration key repeats the timecode. With a timecode of 1200, both player_current_timecode
    // and duration are 1200. A null timecode gives no player_current_timecode but a duration of
    // null.
    override fun onQuarterPlayed(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        // Each player callback returns here without tracking when the bag has no tealium params,
        // including when the bag is null.
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_completion_25",
            params + getPlayerParams(entityType, timecode, null) + mutableMapOf("duration" to timecode)
        )
    }

    override fun onCarouselScrolled(entityType: String, entityId: String, bag: Bag?) {
        // No-op
    }

    override fun logError(provider: String?, error: Throwable?) {
        // No-op
    }

    override fun reportSearchBarClick() {
        trackPageView(mapOf(PAGE_NAME to "search"))
    }

    // Sent as a forward seek. The trailing map is added last, so its direction and screen mode
    // replace the defaults from getPlayerParams.
    override fun onTileClicked(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_seek",
            params + getPlayerParams(entityType, timecode, trackInfo) +
                mapOf("direction" to "forward", PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun showLoading() {
        trackEvent("verify_email_problem", emptyMap())
    }

    override fun sendEvent(folderId: String?, bag: Bag?) {
        // No-op
    }

    override fun trackMiroTraApplied(miroTraCode: String, offerCode: String?) {
        // No-op
    }

    override fun trackCancel() {
        // No-op
    }

    override fun trackSignUpFailure(errorCode: String, method: AuthenticationMethod?) {
        trackEvent("register", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackProfileError(profileType: ProfileType, errorCode: String) {
        trackEvent("account_create_profile", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    // The audio and subtitle keys come from trackInfo when it is given; a null trackInfo leaves
    // all four track keys out.
    override fun onTileFocused(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_ignore_introduction", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackConsentScreenOpened(notificationId: String?) {
        // No-op
    }

    // Sends the same event and params as onTileHovered and onRowSelected: player_next_video in
    // fullscreen, without track info.
    override fun onRowViewed(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun trackSignUpStart() {
        trackEvent("login_forgotten_password", emptyMap())
    }

    override fun trackLoginDisplay() {
        trackEvent("login_display", mapOf(PAGE_NAME to "Onboarding"))
    }

    override fun onUriChanged(originalUri: Uri, isDeferred: Boolean) {
        // No-op
    }

    override fun reportSearchResultsLoaded() {
        trackPageView(mapOf(PAGE_NAME to "search_results"))
    }

    // Only midroll ads send ad_post_midroll; every other ad type, preroll included, sends nothing.
    override fun trackScreen(adType: String) {
        if (adType != "midroll") {
            return
        }
        trackEvent("ad_post_midroll", emptyMap())
    }

    // Finds the tealium params for a bag in one of two shapes, chosen by the config's
    // tealiumAnalyticsNode. Normally it returns a mutable copy of the AnalyticsMapData named
    // tealium. When the node is googleAnalytics, it maps the bag's GoogleAnalyticsData into fixed
    // keys instead. A null bag or missing data gives null, which makes callers skip their event.
    private fun getTealiumParams(bag: Bag?): Map<String, Any?>? {
        val configImpl = (tealiumConfig as TealiumConfigImpl).config as ConfigImpl
        // A missing config value is not equal to googleAnalytics, so it selects this first branch.
        if (configImpl.getStringOrNull("tealiumAnalyticsNode") != "googleAnalytics") {
            if (bag != null) {
                return bag.set
                    .filterIsInstance(AnalyticsMapData::class.java)
                    .toSet()
                    .find { it.nodeName == "tealium" }
                    ?.data
                    ?.toMutableMap()
            }
        } else if (bag != null) {
            val gaData = bag.findFirstOfType(GoogleAnalyticsData::class.java)
            if (gaData != null) {
                // Every key is written even when its value is null. Keys that buildEventParams
                // always writes, such as authenticated, device_id, bedrock_platform_code,
                // user_status, user_offer and previous_offers, are replaced there. gigya_id and
                // profile_id are replaced only when they are known locally.
                val map =
                    mapOf(
                        "gigya_id" to gaData.gigyaId,
                        "device_id" to gaData.deviceId,
                        "ip_hashed" to gaData.ipHashed,
                        "bedrock_platform_code" to gaData.platformCode,
                        "authenticated" to gaData.authenticated,
                        "user_type" to gaData.userType,
                        "freemium_pack" to gaData.freemiumPack,
                        "current_entity_type" to gaData.currentEntityType,
                        "service" to gaData.service,
                        "publication_type" to gaData.publicationType,
                        "clip_type" to gaData.clipType,
                        "program_category" to gaData.programCategory,
                        "program_title" to gaData.programTitle,
                        "clip_title" to gaData.clipTitle,
                        "clip_id" to gaData.clipId,
                        "player_subtitles" to gaData.playerSubtitles,
                        "position" to gaData.position,
                        "template_name" to gaData.templateName,
                        "from" to gaData.from,
                        "block_title" to gaData.blockTitle,
                        "profile_id" to gaData.profileId,
                        "layout_id" to gaData.layoutId,
                        "user_status" to gaData.userStatus,
                        "section" to gaData.section,
                        "user_segments" to gaData.userSegments,
                        "block_rank" to gaData.blockRank,
                        "next_video" to gaData.nextVideo,
                        "offers_name" to gaData.offersName,
                        "previous_offers" to gaData.previousOffers,
                        "user_age" to gaData.userAge,
                        "user_gender" to gaData.userGender,
                        "user_offer" to gaData.userOffer,
                        "user_offers_number" to gaData.userOffersNumber,
                        "age_restriction" to gaData.ageRestriction,
                        "content_status" to gaData.contentStatus,
                        "salesforce_user_id" to gaData.salesforceUserId,
                        "program_customer_key_id" to gaData.programCustomerKeyId,
                        "clip_customer_key_id" to gaData.clipCustomerKeyId,
                        "page_name" to gaData.pageName,
                        "event_action" to gaData.eventAction,
                        "event_label" to gaData.eventLabel,
                        "event_category" to gaData.eventCategory
                    )
                // Wrapping the map in AnalyticsMapData under the tealium node and copying its data
                // gives this branch the same mutable map result as the first branch.
                return AnalyticsMapData("tealium", map).data.toMutableMap()
            }
        }
        return null
    }

    override fun onCarouselClosed(entityType: String, entityId: String, bag: Bag?) {
        // No-op
    }

    override fun onResume() {
        // No-op
    }

    override fun trackLoginSuccess(user: User, method: AuthenticationMethod?) {
        trackEvent("manual_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackLoginStart() {
        // No-op
    }

    override fun trackException(profileId: String?, error: Throwable?) {
        // No-op
    }

    override fun trackProfileListShown() {
        trackEvent("account_select_avatar", emptyMap())
    }

    override fun onCarouselLoaded(entityType: String, entityId: String, error: PlayerError?, isPictureInPicture: Boolean) {
        // No-op
    }

    override fun onOfferLoadFailed(offerCode: String, variantId: String, pspCode: String) {
        // No-op
    }

    override fun onUriMoved(uri: Uri?, canonicalUri: Uri, isDeferred: Boolean) {
        // No-op
    }

    override fun trackMiroTraSubmitted(miroTraCode: String) {
        // No-op
    }

    override fun onSourceChanged(tabName: String?) {
        // No-op
    }

    // Unlike onTileClicked, this forward seek also sends a duration, as the string 15.
    override fun onTileLongPressed(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_seek",
            params + getPlayerParams(entityType, timecode, trackInfo) +
                mapOf("direction" to "forward", "duration" to "15", PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    // removed picks unbookmark over bookmark. The content id and type are added even when they are
    // null.
    override fun onBagRequested(bag: Bag?, contentId: String?, contentType: String?, removed: Boolean) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            if (removed) "block_unbookmark" else "block_bookmark",
            params + mutableMapOf("content_id" to contentId, "content_type" to contentType)
        )
    }

    override fun trackEvent(contentId: String?, contentType: String?) {
        // No-op
    }

    override fun trackProfileUpdate(user: User?) {
        // No-op
    }

    override fun trackConsentAccept(categoryId: String?) {
        // No-op
    }

    override fun onPlaybackCompleted(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_completion_100", params + getPlayerParams(entityType, timecode, null))
    }

    override fun onCarouselReset(entityType: String, entityId: String, bag: Bag?) {
        // No-op
    }

    override fun onClose3() {
        // No-op
    }

    override fun onCarouselBound(entityType: String?, entityId: String?, error: PlayerError?) {
        // No-op
    }

    override fun updateStatus(deviceName: String?, entityId: String?, connected: Boolean) {
        // No-op
    }

    override fun onProgressReported(
        entityType: String,
        entityId: String,
        bag: Bag?,
        timecode: Long?,
        speed: Float,
        sleepMode: String
    ) {
        // Sends player_modal_open with player_type speeds; onVideoProgress sends the same event
        // with the same params.
        val params = getTealiumParams(bag) ?: return
        val playerParams = params + getPlayerParams(entityType, timecode, null)
        trackEvent(
            "player_modal_open",
            playerParams + mapOf("player_type" to "speeds", "player_timer" to sleepMode, "player_speed" to speed)
        )
    }

    override fun trackConsentShown() {
        // No-op
    }

    override fun onStateChanged(channel: String?, enabled: Boolean) {
        // No-op
    }

    override fun navigateToEmailValidation(entryPoint: EmailValidationEntryPoint, success: Boolean) {
        // No-op
    }

    override fun showScreen(screen: DevicesManagementCenterScreen?) {
        // No-op
    }

    override fun trackError(partnerId: String?) {
        // No-op
    }

    // Replaces all earlier deep link params, so keys from a previous link do not survive. Each
    // query name appears once, and getQueryParameter gives its first value. ?a=1&a=2&b=3 therefore
    // yields deep_link_param_a 1 and deep_link_param_b 3, plus deep_link_url with the full link.
    override fun onUriDeleted(originalUri: Uri, shouldTrack: Boolean) {
        if (shouldTrack) {
            deepLinkParams =
                buildMap {
                    put("deep_link_url", originalUri.toString())
                    originalUri.queryParameterNames.forEach { name ->
                        originalUri.getQueryParameter(name)?.let {
                            put("deep_link_param_$name", it)
                        }
                    }
                }
            // The deep link params are set before trackEvent, so this event and every later one
            // carry them.
            trackEvent("app_deeplink_opened", mapOf("app_referrer" to originalUri.toString()))
        }
    }

    override fun trackExit(folderId: String?) {
        // No-op
    }

    override fun navigateBack() {
        trackPageView(mapOf(PAGE_NAME to "pairing"))
    }

    override fun showSubscriptionError(channelId: String?) {
        // No-op
    }

    override fun trackPasswordReset() {
        // No-op
    }

    override fun showOfferLoading(offerCode: String) {
        trackEvent("account_change_offer", mapOf("offer_code" to offerCode))
    }

    override fun onSubscriptionStarted(
        orderId: String?,
        offer: SubscribableOffer,
        purchaseTime: Long,
        pspCode: String?,
        originScreen: PremiumSubscriptionOrigin,
        isQrCode: Boolean,
        sourceDeviceBrand: String?,
        sourcePlatformCode: String?
    ) {
        // QR code purchases add the brand and platform of both devices, with undefined for a
        // missing source. Other purchases name only the signup method.
        val statusParams =
            if (isQrCode) {
                mapOf(
                    ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED,
                    "subscription_method" to "qrcode",
                    "device_brand" to deviceBrand,
                    "source_device_brand" to (sourceDeviceBrand ?: "undefined"),
                    "bedrock_platform_code" to platformCode,
                    "source_platform_code" to (sourcePlatformCode ?: "undefined")
                )
            } else {
                mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED, "subscription_method" to "signup")
            }
        val offerParams = getOfferParams(offer)
        // order_id is left out, rather than sent as null, when there is no order id.
        val orderParams =
            buildMap<String, Any?> {
                if (orderId != null) {
                    put("order_id", orderId)
                }
            }
        // In this sum, later maps win on shared keys, but no key appears in more than one of these
        // three maps.
        trackEvent("register_payment_status", offerParams + orderParams + statusParams)
    }

    override fun onCarouselRemoved(entityType: String?, entityId: String?) {
        // No-op
    }

    override fun trackSignUpSuccess() {
        trackPageView(mapOf(PAGE_NAME to "register"))
    }

    override fun onStarted() {
        // No-op
    }

    override fun onTileSelected(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_privania_close", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun onPause() {
        trackPageView(mapOf(PAGE_NAME to "paywall"))
    }

    override fun onTileHovered(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun onRowSelected(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun onLoading() {
        // No-op
    }

    override fun onTileDismissed(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_ignore_recap", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackStart() {
        // No-op
    }

    override fun trackItemShown(sortName: String?) {
        // No-op
    }

    override fun trackLogoutSuccess() {
        trackEvent("login_reset_password", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    // Uses the layout's analytics, not the block's or the item's; a layout without tealium params
    // sends nothing.
    override fun onItemClicked(layout: Layout, block: Block, item: Item) {
        val params = getTealiumParams(layout.analytics) ?: return
        trackEvent("block_program_info", params)
    }

    override fun trackConsentReject(filterName: String?) {
        // No-op
    }

    // Refreshes the af_ attribution params from the use case's suppliers when the
    // allowAppsflyerAnalysing resource flag is true, and returns the field.
    private fun buildAppsflyerParams(): PersistentMap<String, Any?> {
        if (shouldAddAppsflyerAttributesToTealiumEvents.context.resources.getBoolean(R.bool.allowAppsflyerAnalysing)) {
            val useCase = getAppsflyerConfig
            // Ad id tracking is reported as enabled exactly when the device consent for ad
            // targeting is given.
            val adIdEnabled =
                useCase.deviceConsentSupplier.getConfig()
                    .consentFor(ConsentDetails.Type.AD_TARGETING).consent
            // The lazy values are first forced here, on the thread that called trackEvent or
            // trackPageView. The casts require an Int and String values.
            val appOpenCounter = useCase.lazyAppOpenCounter.value as Int
            // An empty string is sent when the source is not a GoogleAdvertisingIdSource or it has
            // no id yet.
            val advertisingId =
                ((useCase.advertisingIdSupplier as AdvertisingIdStore).advertisingIdSource as? GoogleAdvertisingIdSource)?.advertisingId
                    ?: ""
            // Requires the use case's advertising id supplier to be an AdvertisingIdStore. The IP
            // address is null when there is no JWT or the JWT has no IP info.
            val deviceIpAddress = useCase.jwtSupplier.get()?.decoded?.geoloc?.ip
            val config =
                AppsflyerConfig(
                    adIdEnabled,
                    appOpenCounter,
                    advertisingId,
                    deviceIpAddress,
                    useCase.lazyInstallDate.value as String?,
                    useCase.lazyUserAgent.value as String,
                    useCase.lazyAppStore.value as String?
                )
            // A null install date, app store or IP address leaves its key as it was, so a value
            // written by an earlier call stays. The other four keys are overwritten every time.
            appsflyerParams =
                appsflyerParams.mutate {
                    it["af_ad_id_enabled"] = config.isAdIdEnabled
                    config.appStore?.let { store -> it["af_app_store"] = store }
                    config.ipAddress?.let { address -> it["af_device_ip_address"] = address }
                    config.installDate?.let { date -> it["af_install_date"] = date }
                    it["af_device_advertising_id"] = config.advertisingId
                    it["af_app_open_counter"] = config.appOpenCounter
                    it["af_user_agent"] = config.userAgent
                }
        } else {
            appsflyerParams.clear()
        }
        return appsflyerParams
    }

    override fun onVideoProgress(
        entityType: String,
        entityId: String,
        bag: Bag?,
        timecode: Long?,
        speed: Float,
        sleepMode: String
    ) {
        val params = getTealiumParams(bag) ?: return
        val playerParams = params + getPlayerParams(entityType, timecode, null)
        trackEvent(
            "player_modal_open",
            playerParams + mapOf("player_type" to "speeds", "player_timer" to sleepMode, "player_speed" to speed)
        )
    }

    // Layout events take their params only from the action's analytics; buildEventParams then adds
    // the shared keys.
    override fun onItemActionClicked(item: Item, action: Action) {
        val params = getTealiumParams(action.analytics) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun trackConsentClosed() {
        // No-op
    }

    // Any type other than KID, including null, sends off.
    override fun trackProfileSelected(type: ProfileType?) {
        if (type == ProfileType.KID) {
            trackEvent("account_kids_profile", mapOf("action_state" to "on"))
            return
        }
        trackEvent("account_kids_profile", mapOf("action_state" to "off"))
    }

    // The page name is the offer codes joined by commas. Codes A and B give the page A,B; an empty
    // list gives an empty page name.
    override fun onOffersLoaded(offers: List<SubscribableOffer>, origin: Origin) {
        val pageName = offers.joinToString(",") { it.code }
        trackPageView(mapOf(PAGE_NAME to pageName))
    }

    override fun trackLoad(language: String?) {
        // No-op
    }

    override fun trackSignUp(user: User, method: AuthenticationMethod?) {
        trackEvent("register", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun onPurchaseStarted(offer: SubscribableOffer, purchaseTime: Long, pspCode: String?, origin: Origin?) {
        trackEvent("block_offer", getOfferParams(offer))
    }

    override fun trackLocalConsentState(state: LocalDeviceConsentState?) {
        // No-op
    }

    override fun onBagChanged(programId: String, bag: Bag?) {
        // No-op
    }

    override fun trackPairingFailure(errorCode: String?) {
        trackEvent("account_pairing", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackStart(serviceCode: String?) {
        // No-op
    }

    override fun onNavigationEntry(navigationEntry: NavigationEntry) {
        val params = getTealiumParams(navigationEntry.analytics) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun hideLoading() {
        trackEvent("verify_email_change", emptyMap())
    }

    override fun onSubmit() {
        trackPageView(mapOf(PAGE_NAME to "Onboarding"))
    }

    override fun setVisibility(settingName: String?, enabled: Boolean) {
        // No-op
    }

    override fun trackStop(theme: String?) {
        // No-op
    }

    override fun showNoStoreOffers(
        subscriptions: ArrayList<*>?,
        offers: ArrayList<*>?,
        reason: GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason?
    ) {
        // No-op
    }

    override fun onCancelled() {
        // No-op
    }

    override fun showContent() {
        // No-op
    }

    override fun onClose() {
        // No-op
    }

    override fun onStopped() {
        // No-op
    }

    override fun trackPause(promoCode: String?) {
        // No-op
    }

    // Sets the flag before tracking, so this event and later ones report auth_method autologin
    // until an error or an unauthenticated event clears the flag.
    override fun trackUserIdentify(user: User) {
        autoLogin = true
        trackEvent("auto_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    // Clears the flag before tracking, so this failure event already takes auth_method from the
    // login provider.
    override fun trackAccountError(provider: String?, errorCode: String, errorMessage: String?) {
        autoLogin = false
        trackEvent("auto_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun openEmailValidation(entryPoint: EmailValidationEntryPoint?) {
        trackPageView(mapOf(PAGE_NAME to "email_validation"))
    }

    override fun showPrice(offerCode: String) {
        // No-op
    }

    override fun trackResume(url: String?) {
        // No-op
    }

    // Both branches report failed. The automatic branch names the qrcode method with undefined
    // source brand and platform; the manual branch names token.
    override fun setEnabled(isAutomatic: Boolean) {
        if (isAutomatic) {
            trackEvent(
                "device_automatically_connected",
                mapOf(
                    ACTION_STATUS_NAME to ACTION_STATUS_FAILED,
                    "pairing_method" to "qrcode",
                    "device_brand" to deviceBrand,
                    "source_device_brand" to "undefined",
                    "bedrock_platform_code" to platformCode,
                    "source_platform_code" to "undefined"
                )
            )
            return
        }
        trackEvent(
            "device_manually_connected",
            mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED, "pairing_method" to "token")
        )
    }

    override fun showEmailMessage(errorCode: String?) {
        // No-op
    }

    // The newsletter code is lower-cased with Locale.ROOT, so a code News gives newsletter_name
    // news whatever the device language.
    override fun onNewsletterToggled(newsletterCode: String, subscribed: Boolean) {
        val params = mapOf("newsletter_name" to newsletterCode.lowercase(Locale.ROOT))
        if (subscribed) {
            trackEvent("account_subscribe_newsletter", params)
            return
        }
        trackEvent("account_unsubscribe_newsletter", params)
    }

    override fun onRetry() {
        // No-op
    }

    override fun trackError(throwable: Throwable, data: Map<String, Any>) {
        // No-op
    }

    override fun onNewsletterToggleFailed(newsletterCode: String, subscribed: Boolean) {
        // No-op
    }

    override fun onTileImpression(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        // No-op
    }

    override fun trackConversionData(data: Map<String, Any>, immediate: Boolean) {
        // No-op
    }

    override fun onConcurrentBlockClicked(layout: Layout?, block: Block, concurrentBlock: ConcurrentBlock) {
        val params = getTealiumParams(concurrentBlock.analytics) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun onActionTriggered(block: Block, item: Item, action: Action) {
        val params = getTealiumParams(action.analytics) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun trackAccountDeleted() {
        // No-op
    }

    override fun onError(subscriptionType: String) {
        trackEvent("account_delete_account", emptyMap())
    }

    // The same player params as the modal open events, but sent as player_modal_close with
    // player_type timer.
    override fun onVideoPaused(
        entityType: String,
        entityId: String,
        bag: Bag?,
        timecode: Long?,
        speed: Float,
        sleepMode: String
    ) {
        val params = getTealiumParams(bag) ?: return
        val playerParams = params + getPlayerParams(entityType, timecode, null)
        trackEvent(
            "player_modal_close",
            playerParams + mapOf("player_type" to "timer", "player_timer" to sleepMode, "player_speed" to speed)
        )
    }

    override fun onDestroy() {
        trackEvent("landing", mapOf("manual_login" to "click"))
    }

    override fun onTileRendered(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_backtolive", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    // The offer params come before the page name, so offer_code, offer_price and page_name all
    // reach trackPageView, which reads the page name back out.
    override fun onOfferSelected(offer: SubscribableOffer) {
        trackPageView(getOfferParams(offer) + mapOf(PAGE_NAME to "subscription_logged_out"))
    }

    // A backward seek with no duration; onTileClosed sends the same seek with a duration of 15.
    override fun onTileActivated(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_seek",
            params + getPlayerParams(entityType, timecode, trackInfo) +
                mapOf("direction" to "backward", PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun onTileReleased(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_startover_live", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun onRetry2() {
        // No-op
    }

    override fun onCancel() {
        // No-op
    }

    override fun trackSocialError(provider: String?, errorCode: String, errorMessage: String?) {
        // No-op
    }

    override fun onEventTracked(
        originScreen: String,
        valuePath: String,
        formName: String?,
        formAction: String?,
        errorCode: String,
        fieldNames: String,
        validationErrorCodes: String
    ) {
        // No-op
    }

    override fun trackPasswordChanged() {
        trackEvent("account_log_out", emptyMap())
    }

    override fun reportSearchQuery(query: String) {
        trackEvent("search_bar", mapOf("search_term" to query))
    }

    override fun trackRegistrationCancel() {
        // No-op
    }

    override fun onRowRendered(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_endscreen_replay", params + getPlayerParams(entityType, timecode, null))
    }

    override fun onValidationSuccess() {
        // No-op
    }

    override fun onCarouselSwiped(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_play_effective", params + getPlayerParams(entityType, timecode, null))
    }

    override fun trackSocialFailure(errorCode: String, method: AuthenticationMethod?) {
        trackEvent("manual_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackSessionExpired() {
        // No-op
    }

    // The layout's tealium params are sent as a page view. Its name is their page_name value, or
    // empty when that key is absent.
    override fun onEventTracked(
        layout: Layout,
        sectionCode: String,
        requestedEntityType: String,
        requestedEntityId: String,
        loadingTime: Long
    ) {
        val params = getTealiumParams(layout.analytics) ?: return
        trackPageView(params)
    }

    override fun trackProfileCreated(profileType: ProfileType) {
        trackEvent("account_create_profile", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun onCarouselExpanded(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        timecode: Long?,
        isPictureInPicture: Boolean
    ) {
        // The screen mode is the only value that depends on isPictureInPicture. It replaces the
        // fullscreen default from getPlayerParams.
        val screenMode = if (isPictureInPicture) "pictureinpicture" else "fullscreen"
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to screenMode)
        )
    }

    override fun trackConsentSave(errorCode: String?) {
        // No-op
    }

    override fun onConfirm(deviceId: String, errorCode: String) {
        // No-op
    }

    override fun onWarning(code: String?) {
        // No-op
    }

    override fun onClose4() {
        // No-op
    }

    override fun trackSkip(rating: String?) {
        // No-op
    }

    override fun trackRemoteConsentUpdate(reason: DeviceConsentRemoteUpdateReason?) {
        // No-op
    }

    override fun onResendClicked() {
        // No-op
    }

    // Every tracked event passes through here. The attribution params are refreshed on the
    // caller's thread, so the lazy values and suppliers are read before the switch to IO.
    @Suppress("UNCHECKED_CAST")
    private fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // Adding the persistent map to an empty map copies its entries into a new read-only map.
        // Later reassignments of appsflyerParams then cannot change what this event carries
        // through params.
        val currentAppsflyerParams = emptyMap<String, Any?>() + buildAppsflyerParams()
        scope.launch {
            // Each event builds in its own IO coroutine, so events tracked in quick succession can
            // reach sendDispatch in a different order than they were tracked.
            val data = buildEventParams(eventName, params + currentAppsflyerParams)
            // The unchecked cast changes only the static type; null values in the map stay and
            // reach the dispatch.
            sendDispatch(TealiumEvent(eventName, data as Map<String, Any>))
        }
    }

    override fun clearForm() {
        // No-op
    }

    override fun onUpgradeStarted(
        errorType: Int,
        platform: String,
        offer: SubscribableOffer,
        pspCode: String,
        originScreen: PremiumSubscriptionOrigin,
        isQrCode: Boolean,
        sourceDeviceBrand: String?,
        sourcePlatformCode: String?
    ) {
        // Mirrors onSubscriptionStarted, but always reports failed and sends no order id.
        // errorType, platform and pspCode are not sent.
        val statusParams =
            if (isQrCode) {
                mapOf(
                    ACTION_STATUS_NAME to ACTION_STATUS_FAILED,
                    "subscription_method" to "qrcode",
                    "device_brand" to deviceBrand,
                    "source_device_brand" to (sourceDeviceBrand ?: "undefined"),
                    "bedrock_platform_code" to platformCode,
                    "source_platform_code" to (sourcePlatformCode ?: "undefined")
                )
            } else {
                mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED, "subscription_method" to "signup")
            }
        trackEvent("register_payment_status", getOfferParams(offer) + statusParams)
    }

    override fun onVideoCompleted(
        entityType: String,
        entityId: String,
        bag: Bag?,
        timecode: Long?,
        speed: Float,
        sleepMode: String
    ) {
        val params = getTealiumParams(bag) ?: return
        val playerParams = params + getPlayerParams(entityType, timecode, null)
        trackEvent(
            "player_modal_open",
            playerParams + mapOf("player_type" to "timer", "player_timer" to sleepMode, "player_speed" to speed)
        )
    }

    override fun sendAction(channelId: String?, bag: Bag?) {
        // No-op
    }

    override fun onTileScrolled(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_privania_open", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun showResendSuccess() {
        trackEvent("verify_email_resend", emptyMap())
    }

    override fun reportError(reason: String?, error: Throwable?) {
        // No-op
    }

    override fun trackStartupDuration(duration: Duration?, isColdStart: Boolean, isFirstLaunch: Boolean) {
        // No-op
    }

    override fun showResendError() {
        trackPageView(mapOf(PAGE_NAME to "email_validation_help"))
    }

    override fun openScreen(screen: DevicesManagementCenterScreen?) {
        trackEvent("account_unpair_device", emptyMap())
    }

    override fun trackEmailError(errorCode: String) {
        // No-op
    }

    override fun onToggled(accepted: Boolean) {
        if (accepted) {
            trackEvent("notification_accept", emptyMap())
            return
        }
        trackEvent("notification_refusal", emptyMap())
    }

    // The same flow as trackEvent, but it dispatches a view named by the page_name param. That
    // name also becomes tealium_event in buildEventParams, so a missing page_name gives an empty
    // string for both.
    @Suppress("UNCHECKED_CAST")
    private fun trackPageView(params: Map<String, Any?>) {
        val currentAppsflyerParams = emptyMap<String, Any?>() + buildAppsflyerParams()
        scope.launch {
            val pageName = params[PAGE_NAME]?.toString().orEmpty()
            val data = buildEventParams(pageName, params + currentAppsflyerParams)
            sendDispatch(TealiumView(pageName, data as Map<String, Any>))
        }
    }

    override fun trackAddProfileClicked() {
        trackEvent("account_switch_profile", emptyMap())
    }

    override fun onSelectDevice(deviceId: String) {
        // No-op
    }

    override fun trackMiroTraViewed(miroTraCode: String) {
        // No-op
    }

    override fun trackFailure(reason: String?, error: Throwable?) {
        // No-op
    }

    override fun onTileAction(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_play",
            params + getPlayerParams(entityType, timecode, trackInfo) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    // Only the preroll and midroll start events exist; any other ad type sends nothing.
    override fun trackSeek(adType: String) {
        val eventName =
            if (adType == "preroll") {
                "ad_preroll_start"
            } else if (adType == "midroll") {
                "ad_midroll_start"
            } else {
                null
            }
        if (eventName != null) {
            trackEvent(eventName, emptyMap())
        }
    }

    override fun trackConsentDetailsOpened() {
        // No-op
    }

    override fun trackFormOpened() {
        trackPageView(mapOf(PAGE_NAME to "login"))
    }

    override fun trackConsentAccepted() {
        // No-op
    }

    override fun trackSubscriptionUpdate(user: User) {
        // No-op
    }

    // Parameters that depend on the installation, platform and config rather than on the user.
    // They are read again for every event, so a config version change shows up on the next event.
    private suspend fun getCommonParams(): Map<String, Any?> =
        buildMap {
            // Requires an InstallationIdStore implementation. Other
            // bindings throw ClassCastException here.
            put("device_id", (installationIdSupplier as InstallationIdStore).getInstallationId())
            put("bedrock_platform_code", platformCode)
            // first_connexion is yes while the supplier reports a cold start, and no otherwise.
            put(
                "first_connexion",
                if (coldStartCountSupplier.isColdStart()) "yes" else "no"
            )
            put("support", "native_application")
            // The config versions are joined with commas. Versions 3 and 7 give a_b_test 3,7; no
            // versions give an empty string.
            put("a_b_test", ((tealiumConfig as TealiumConfigImpl).config as ConfigImpl).getConfigVersion().joinToString(","))
        }

    override fun trackConsentSynced() {
        // No-op
    }

    override fun trackSessionStart() {
        // No-op
    }

    override fun reportEvent(offerCode: String?, variantId: String?) {
        // No-op
    }

    // The bedrock_platform_code passed here is replaced by the same value from the common params
    // in buildEventParams.
    override fun onResult(device: String) {
        trackPageView(
            mapOf(PAGE_NAME to "main_App_feedback", "bedrock_platform_code" to platformCode, "device" to device)
        )
    }

    override fun onOfferDetails(offer: SubscribableOffer) {
        // No-op
    }

    override fun trackMiroTraError(miroTraCode: String, errorCode: String) {
        // No-op
    }

    override fun onComplete() {
        // No-op
    }

    // A null entityType sends nothing here, unlike the callbacks where a null type is reported as
    // video.
    override fun onCardTapped(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        if (entityType != null) {
            val params = getTealiumParams(bag)
            if (params != null) {
                trackEvent(
                    "player_pip_start",
                    params + getPlayerParams(entityType, timecode, trackInfo) +
                        mapOf(PARAM_PLAYER_SCREEN_MODE to "pictureinpicture")
                )
                return
            }
        }
    }

    override fun onCarouselHidden(entityType: String?, entityId: String?, bag: Bag?) {
        // No-op
    }

    override fun onRowChanged(entityType: String, entityId: String, bag: Bag?, timecode: Long?, forward: Boolean) {
        val direction = if (forward) "forward" else "backward"
        val params = getTealiumParams(bag) ?: return
        // player_control_system becomes privania because the trailing map replaces the resource
        // value from getPlayerParams.
        trackEvent(
            "player_seek",
            params + getPlayerParams(entityType, timecode, null) +
                mapOf(
                    "direction" to direction,
                    PARAM_PLAYER_SCREEN_MODE to "fullscreen",
                    "player_control_system" to "privania"
                )
        )
    }

    override fun onOfferRestored(offer: SubscribableOffer) {
        trackPageView(getOfferParams(offer) + mapOf(PAGE_NAME to "subscription_logged_out"))
    }

    override fun showLink(contentId: String?) {
        // No-op
    }

    override fun onToggled2(enabled: Boolean) {
        // No-op
    }

    // Player params shared by all the playback events. The + operator in the callers keeps this
    // map's values only for keys that the trailing map does not set.
    private fun getPlayerParams(entityType: String?, timecode: Long?, trackInfo: PlayerTrackInfo?): Map<String, Any?> =
        buildMap {
            // Only the types audio and radio count as audio; any other type, including null, is
            // video.
            put("media_type", if (entityType != "audio" && entityType != "radio") "video" else "audio")
            // These are defaults. Values added after this map with + replace them, for example the
            // pictureinpicture mode or the privania control system.
            put(PARAM_PLAYER_SCREEN_MODE, "fullscreen")
            // autoplay is always yes; no caller in this class overrides it.
            put("autoplay", "yes")
            (sessionIdSupplier as SessionIdStore).sessionId?.let { sessionId ->
                put("heartbeat_session", sessionId)
            }
            if (timecode != null) {
                put("player_current_timecode", timecode)
            }
            if (trackInfo != null) {
                val subtitles = trackInfo.subtitleTrackSelected
                val audio = trackInfo.audioTrackSelected
                if (audio != null) {
                    put("player_audio", audio)
                }
                if (subtitles != null) {
                    put("player_subtitles", subtitles)
                }
                // switch_language is no when the selected audio equals the first listed track.
                // With tracks fr then en, choosing fr gives no and choosing en gives yes. A null
                // selection with an empty track list also gives no, since firstOrNull is null.
                put("switch_language", if (audio == trackInfo.audioTracks.firstOrNull()) "no" else "yes")
                // subtitle_active depends only on whether a subtitle track is selected, not on
                // which one.
                put("subtitle_active", if (subtitles == null) "no" else "yes")
            }
            // The control system name comes from resources through the config's context, and is
            // read for every event that uses these params.
            put(
                "player_control_system",
                (tealiumConfig as TealiumConfigImpl).context.getString(R.string.TEALIUM_CONTROL)
            )
        }

    override fun trackErrorCode(errorCode: String) {
        // No-op
    }

    override fun trackError2(contentId: String?) {
        // No-op
    }

    override fun trackAccountReset() {
        // No-op
    }

    // content_id is sent even when it is null.
    override fun trackItemRemoved(contentId: String?) {
        trackEvent("remove_from_continuous_watching", mapOf("content_id" to contentId))
    }

    override fun onThreeQuartersPlayed(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_completion_75",
            params + getPlayerParams(entityType, timecode, null) + mutableMapOf("duration" to timecode)
        )
    }

    override fun onTileClosed(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_seek",
            params + getPlayerParams(entityType, timecode, trackInfo) +
                mapOf("direction" to "backward", "duration" to "15", PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun onMetadata(subscriptionType: String, offerCode: String?) {
        // No-op
    }

    // Both values are sent even when they are null.
    override fun notifyPair(text: String?, criticityLevel: String?) {
        trackEvent("toaster_display", mapOf("criticity_level_message" to criticityLevel, "text_display" to text))
    }

    override fun trackFocus(contentId: String?) {
        // No-op
    }

    override fun onBagUpdated(bag: Bag?) {
        // No-op
    }

    override fun onHalfPlayed(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_completion_50",
            params + getPlayerParams(entityType, timecode, null) + mutableMapOf("duration" to timecode)
        )
    }

    override fun trackAccountVerified() {
        // No-op
    }

    override fun trackRegisterDisplay() {
        trackEvent("register_display", mapOf(PAGE_NAME to "Onboarding"))
    }

    override fun onTileDrawn(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_pause",
            params + getPlayerParams(entityType, timecode, trackInfo) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    // The audio and subtitles modal uses player_type audio | subtitles, spaces included, for both
    // opening here and closing in onTileHighlighted.
    override fun onTileFocusChanged(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_modal_open",
            params + getPlayerParams(entityType, timecode, trackInfo) + mapOf("player_type" to "audio | subtitles")
        )
    }

    override fun onStoreUpgrade(
        oldOffer: SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo,
        newOffer: SubscribableOffer,
        purchaseTime: Long,
        pspCode: String?,
        orderId: String?
    ) {
        // No-op
    }

    override fun trackCodeError(errorCode: String) {
        // No-op
    }

    override fun showTitle(offerCode: String) {
        trackEvent("account_cancel_subscription", mapOf("offer_code" to offerCode))
    }

    override fun trackAccountClosed() {
        trackPageView(mapOf(PAGE_NAME to "reset_password"))
    }

    override fun onCarouselCleared() {
        // No-op
    }

    override fun showError2(channelId: String?) {
        // No-op
    }

    override fun onDeviceRemoved(deviceId: String) {
        // No-op
    }

    override fun onRowDismissed(entityType: String?, entityId: String?, bag: Bag?) {
        // No-op
    }

    override fun trackStartupCompleted(isColdStart: Boolean) {
        if (isColdStart) {
            trackEvent("app_launch_cold_start", emptyMap())
            return
        }
        trackEvent("app_launch_from_background", emptyMap())
    }

    override fun onDismiss2() {
        // No-op
    }

    override fun onRetry3() {
        // No-op
    }

    override fun onBack() {
        // No-op
    }

    override fun showError3(message: String) {
        // No-op
    }

    // The end of picture-in-picture reports fullscreen, where onCardTapped reports
    // pictureinpicture; a null entityType or missing params sends nothing.
    override fun onCardLongTapped(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        if (entityType != null) {
            val params = getTealiumParams(bag)
            if (params != null) {
                trackEvent(
                    "player_pip_end",
                    params + getPlayerParams(entityType, timecode, trackInfo) +
                        mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
                )
                return
            }
        }
    }

    override fun onSubscriptionResult(
        errorCode: String,
        orderId: String?,
        offerCode: String,
        variantId: String,
        pspCode: String
    ) {
        // No-op
    }

    override fun onTileHighlighted(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_modal_close",
            params + getPlayerParams(entityType, timecode, trackInfo) + mapOf("player_type" to "audio | subtitles")
        )
    }

    // Keys and values shared by many events. ACTION_STATUS_NAME with SUCCEED or FAILED marks the
    // result of account, payment and pairing actions, and PAGE_NAME also names the views sent by
    // trackPageView.
    companion object {
        private const val ACTION_STATUS_NAME = "action_status"
        private const val ACTION_STATUS_SUCCEED = "succeed"
        private const val ACTION_STATUS_FAILED = "failed"
        private const val PAGE_NAME = "page_name"
        private const val PARAM_PLAYER_SCREEN_MODE = "player_screen_mode"
        private const val LAYOUT_EVENT_NAME = "layout_event"
    }
}
