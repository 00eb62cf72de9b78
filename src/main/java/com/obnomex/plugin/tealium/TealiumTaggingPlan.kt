package com.obnomex.plugin.tealium

import account.AccountTaggingPlan
import account.LoginTaggingPlan
import account.RegisterTaggingPlan
import account.AccountSupplier
import advertisinginfo.EmptyAdvertisingIdInfo
import android.app.Application
import android.app.UiModeManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import applaunch.AppLaunchTaggingPlan
import app.appsflyer.AppsflyerConfig
import audio.AudioTaggingPlan
import bookmark.BookmarkTaggingPlan
import cast.CastTaggingPlan
import app.core2.ColdStartCountSupplier
import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.account.domain.profile.ProfileStore
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.component.jwt.domain.JwtStore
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
import com.obnomex.utils.core.ColdStartCountDataStore
import com.obnomex.utils.platform.domain.DeviceBrand
import com.obnomex.utils.platform.domain.DeviceModel
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.utils.user.model.UserLoginProvider
import com.tealium.core.Tealium
import com.tealium.dispatcher.Dispatch
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import consent.ConsentTaggingPlan
import continuewatching.ContinueWatchingTaggingPlan
import deeplink.DeepLinkTaggingPlan
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import deviceconsentmodel.DeviceConsent
import devices.DevicesTaggingPlan
import com.obnomex.utils.coroutines.DispatcherProvider
import emailvalidation.EmailValidationTaggingPlan
import feedback.FeedbackTaggingPlan
import form.FormTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import gigyaaccount.AccountSupplierImpl
import heartbeat.HeartbeatTaggingPlan
import app.installation.InstallationIdSupplier
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import landing.LandingTaggingPlan
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import content.metadata.Layout
import newsletter.NewsletterTaggingPlan
import newsletterresource.NewsletterResourceProvider
import notification.NotificationTaggingPlan
import offers.OffersTaggingPlan
import onboarding.OnboardingTaggingPlan
import pairing.PairingTaggingPlan
import paywall.PaywallTaggingPlan
import playback.PlaybackTaggingPlan
import player.PlayerAdsTaggingPlan
import player.PlayerControlsTaggingPlan
import callbacks.PlayerError
import player.PlayerSettingsTaggingPlan
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import callbacks.PlayerTrackInfo
import premium.PremiumTaggingPlan
import profiles.ProfileCreationTaggingPlan
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.obnomex.component.profile.ProfileStoreSupplier
import search.SearchTaggingPlan
import session.SessionTaggingPlan
import com.obnomex.feature.heartbeat.domain.sessionid.SessionIdSupplier
import storebilling.StoreBillingTaggingPlan
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import subscription.SubscriptionTaggingPlan
import tagging.AppTaggingPlan
import tagging.ErrorTaggingPlan
import tagging.EventTaggingPlan
import tagging.NavigationTaggingPlan
import tagging.ScreenTaggingPlan
import tagging.ToasterTaggingPlan
import app.config.filter.TealiumConfig
import tealiumparams.CustomParamsInjector
import analytics.tealium2.TealiumVisitorIdResetStorage
import upgrade.UpgradeTaggingPlan
import com.obnomex.utils.user.model.User
import userprofile.UserProfileTaggingPlan
import com.obnomex.utils.user.store.UserSupplier
import viewtracking.ImpressionTaggingPlan
import app.analytics.presented.PresentedItemsAggregatorSupplier

/**
 * Sends the app's analytics to Tealium. Each tracked call builds its own params, then a coroutine
 * adds user, device, consent, Appsflyer and deep-link data and dispatches a TealiumEvent or
 * TealiumView. Many interface methods do nothing here, and most layout and player events are
 * skipped when the bag carries no Tealium data.
 */
@Singleton
class TealiumTaggingPlan @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val context: Application,
    @PlatformCode private val platformCode: String,
    @DeviceBrand private val deviceBrand: String,
    @DeviceModel private val deviceModel: String,
    private val tealiumConfig: TealiumConfig,
    customParamsInjector: CustomParamsInjector,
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
) : AccountTaggingPlan,
    LoginTaggingPlan,
    PairingTaggingPlan,
    RegisterTaggingPlan,
    DeepLinkTaggingPlan,
    SearchTaggingPlan,
    PremiumTaggingPlan,
    ScreenTaggingPlan,
    LayoutTaggingPlan,
    MiroTraTaggingPlan,
    NewsletterTaggingPlan,
    SubscriptionTaggingPlan,
    SubscriptionFlowTaggingPlan,
    EventTaggingPlan,
    EmailValidationTaggingPlan,
    OffersTaggingPlan,
    BookmarkTaggingPlan,
    ConsentTaggingPlan,
    DevicesTaggingPlan,
    ProfileTaggingPlan,
    NavigationTaggingPlan,
    NotificationTaggingPlan,
    PlayerTaggingPlan,
    PlayerControlsTaggingPlan,
    PlayerSettingsTaggingPlan,
    PlayerAdsTaggingPlan,
    AppLaunchTaggingPlan,
    FeedbackTaggingPlan,
    FormTaggingPlan,
    PlaybackTaggingPlan,
    ProfileCreationTaggingPlan,
    ErrorTaggingPlan,
    ContinueWatchingTaggingPlan,
    PaywallTaggingPlan,
    HeartbeatTaggingPlan,
    StoreBillingTaggingPlan,
    UpgradeTaggingPlan,
    UserProfileTaggingPlan,
    ToasterTaggingPlan,
    AppTaggingPlan,
    SessionTaggingPlan,
    CastTaggingPlan,
    AudioTaggingPlan,
    OnboardingTaggingPlan,
    LandingTaggingPlan,
    ImpressionTaggingPlan {

    // SupervisorJob keeps one failed event build from cancelling the scope, so later launches
    // still run. Work runs on the IO dispatcher because building params reads stores and suspends.
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Starts at UNKNOWN. While it stays UNKNOWN, user_status falls back to connected or unknown.
    private val subscriptionStatus = BehaviorSubject.createDefault(SubscriptionStatus.UNKNOWN)

    // Null until the configuration has loaded. It is replaced by a new instance each time the
    // loaded environment changes.
    private var tracker: Tealium? = null

    // Events sent before the tracker is created
    private val pendingEvents = ArrayList<Dispatch>()

    // True until the first tracker is created. While it is true and no tracker exists, dispatches
    // are buffered instead of dropped.
    private var queueing = true
    private var gigyaId: String? = null
    // An empty string means no profile, and profile_id is then left out of events.
    private var profileId: String = ""
    private var previousOffers: List<SubscribableOffer> = emptyList()
    private var offers: List<Subscription> = emptyList()

    // Set by trackAutoLogin and read whenever an event is built. Every later event reports
    // auth_method autologin until an auto-login error, or an anonymous event with unknown status,
    // clears it.
    private var autoLogin: Boolean = false

    // Written from the Tealium ready callback and read from coroutine and main-looper threads,
    // hence volatile.
    @Volatile
    private var ready: Boolean = false

    // Every consent flag starts false. These keys are merged after the caller, user, common and
    // device params, so they override any same-named key from those.
    private var gdprConsentParams: PersistentMap<String, Any?> =
        persistentMapOf(
            "gdpr_consent_tracking" to false,
            "gdpr_consent_adtargeting" to false,
            "gdpr_consent_multidevice_matching" to false,
            "gdpr_consent_personalization" to false
        )

    // Holds the params of the last tracked deep link. They are added to every later event, last of
    // all, so their keys win over every other source.
    private var deepLinkParams: Map<String, Any?> = emptyMap()

    private var appsflyerParams: PersistentMap<String, Any?> = persistentMapOf()

    private var customParams: PersistentMap<String, Any?> = persistentMapOf()

    init {
        val accountName = context.getString(R.string.TEALIUM_ACCOUNT_KEY)
        // Requires tealiumConfig to be a TealiumConfigImpl whose config is a ConfigImpl with a
        // ConfigStateStore. Any other binding throws ClassCastException at construction.
        val tealiumConfigImpl = tealiumConfig as TealiumConfigImpl
        // Each state emission is reduced to the environment once the config reports it is loaded.
        // distinctUntilChanged means a tracker is created for the first loaded environment, and
        // again only when that environment changes, not on every state update.
        val configImpl = tealiumConfigImpl.config as ConfigImpl
        (configImpl.stateStore as ConfigStateStore).states
            .map { configImpl.isLoaded }
            .filter { isLoaded -> isLoaded }
            .map { tealiumConfigImpl.environment }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe { environment ->
                tracker = Tealium.create(accountName, tealiumConfigImpl.createTealiumConfig(context, environment)) {
                    // ready becomes true only when Tealium signals that it has finished
                    // initialising. Until then sendDispatch keeps postponing dispatches.
                    ready = true
                }
                // Queueing stops before the buffer is flushed, so flushed dispatches go to the new
                // tracker or its retry path instead of being buffered again.
                queueing = false
                pendingEvents.forEach { sendDispatch(it) }
                // The buffer is emptied once every held dispatch has been handed on, so a later
                // environment change has nothing to replay.
                pendingEvents.clear()
            }
    }

    // offer_price is present only when the offer has a price. The amount is sent in its string
    // form.
    private fun getOfferParams(offer: SubscribableOffer): Map<String, Any?> =
        buildMap {
            put("offer_code", offer.code)
            offer.price?.let { price ->
                put("offer_price", price.amount.toString())
            }
        }

    // Builds the full payload for one dispatch. Maps are merged in a fixed order and later ones
    // overwrite earlier keys: caller params, user data, common, device, GDPR consent, custom,
    // Appsflyer, then deep-link params. A caller's user_status, authenticated or device_id is
    // therefore always replaced by the values computed here.
    private suspend fun buildEventParams(eventName: String, params: Map<String, Any?>): Map<String, Any?> =
        buildMap {
            // This is put first, so a caller param named tealium_event overrides the event name.
            put("tealium_event", eventName)
            putAll(params)

            val userParams =
                buildMap<String, Any?> {
                    var userStatus = "unknown"
                    val user = userSupplier.getUser()
                    if (user != null) {
                        val now = Calendar.getInstance()
                        // A birth date is built only when day, month and year are all present and
                        // non-zero. Zero in any field counts as unknown, and user_age is then left
                        // out.
                        val birthDate =
                            user.birthDay?.let { day ->
                                user.birthMonth?.let { month ->
                                    user.birthYear?.let { year ->
                                        if (day != 0 && month != 0 && year != 0) {
                                            // Calendar months are zero-based, hence month - 1.
                                            // clear() zeroes the time fields so that only the date
                                            // takes part in the comparison.
                                            Calendar.getInstance().apply {
                                                clear()
                                                set(year, month - 1, day)
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        // Age in whole years is the year difference, minus one while this year's
                        // birthday is still ahead. For a birthday on day 20 of month 5 and a year
                        // difference of 30, a check on day 19 of month 5 gives 29 and a check on
                        // day 20 gives 30.
                        val age =
                            birthDate?.let {
                                val years = now.get(Calendar.YEAR) - it.get(Calendar.YEAR)
                                // True when the current month is before the birth month, or is the
                                // same month with the birth day not yet reached.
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
                        // Gender is sent as its enum name in lower case. Locale.ROOT keeps the
                        // result the same on every device locale.
                        user.gender?.let { put("user_gender", it.name.lowercase(Locale.ROOT)) }

                        // The autologin flag takes precedence over the stored login provider. A
                        // null provider leaves auth_method out.
                        val authMethod =
                            if (autoLogin) {
                                "autologin"
                            } else {
                                when (user.loginProvider) {
                                    UserLoginProvider.MAIL -> "mail"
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

                        // Requires the account supplier to be AccountSupplierImpl holding an
                        // AccountImpl, and its profile to be a ProfileImpl. Other implementations
                        // throw ClassCastException here.
                        val profile = (accountSupplier as AccountSupplierImpl).account?.let { (it as AccountImpl).profile }
                        // The opt-in is false when there is no account profile.
                        val newsletterOptIn =
                            if (profile != null) {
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
                                        // String.toBoolean accepts only "true", ignoring case. Any
                                        // other stored text counts as not opted in.
                                        profileImpl.getValue(key, false.toString(), store).toBoolean()
                                    }
                                optIn
                            } else {
                                false
                            }
                        put("user_newsletter_optin", newsletterOptIn)
                    }
                    // authenticated is sent as yes or no on every event, including anonymous ones.
                    put("authenticated", if (userSupplier.isConnected()) "yes" else "no")
                    gigyaId?.let { put("gigya_id", it) }
                    if (profileId != "") {
                        put("profile_id", profileId)
                    }
                    // A subscription with more than one period marks the user as reactivated. With
                    // no subscriptions the value is first and the count is "0".
                    put("user_offer", if (offers.any { it.periods.size > 1 }) "reactivated" else "first")
                    put("user_offers_number", offers.size.toString())
                    val status = subscriptionStatus.value
                    // A known subscription status wins over the connected state. Only UNKNOWN
                    // falls through to the connection check.
                    if (status != null && status != SubscriptionStatus.UNKNOWN) {
                        userStatus =
                            when (status) {
                                // This branch cannot be reached after the check above, but the
                                // when must be exhaustive. It keeps the default value.
                                SubscriptionStatus.UNKNOWN -> userStatus
                                SubscriptionStatus.FREE_TRIAL -> "freetrial"
                                SubscriptionStatus.CANCELLED_SUBSCRIBER -> "cancelled_subscriber"
                                SubscriptionStatus.SUBSCRIBER -> "subscriber"
                            }
                    } else if (userSupplier.isConnected()) {
                        userStatus = "connected"
                    } else {
                        // With no known status and no connection, the autologin flag is cleared,
                        // so events built after this one no longer report autologin.
                        autoLogin = false
                    }
                    put("user_status", userStatus)
                    // Offer codes are joined with a pipe. With no previous offers the value is an
                    // empty string.
                    put("previous_offers", previousOffers.joinToString("|") { it.code })
                }
            putAll(userParams)

            putAll(getCommonParams())

            val deviceParams =
                buildMap<String, Any?> {
                    // Only the TV UI mode adds box_type. Spaces in the model become pipes, so a
                    // model "Box 4K Pro" is sent as "Box|4K|Pro".
                    val uiModeManager = ContextCompat.getSystemService(context, UiModeManager::class.java) as UiModeManager
                    if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        put("box_type", deviceModel.replace(" ", "|"))
                    }
                }
            putAll(deviceParams)
            // Consent, custom, Appsflyer and deep-link params come last, so they override any
            // same-named key from the caller or from the user and device blocks.
            putAll(gdprConsentParams)
            putAll(customParams)
            putAll(appsflyerParams)
            putAll(deepLinkParams)
        }

    // There are three outcomes. With no tracker while still queueing, the dispatch is buffered.
    // With no tracker after queueing has ended, it is dropped. With a tracker that is not ready,
    // it is retried on the main looper every 5000 ms with no retry limit, so a dispatch may end up
    // sent from the main thread.
    private fun sendDispatch(dispatch: Dispatch) {
        if (tracker == null) {
            if (queueing) {
                pendingEvents.add(dispatch)
                return
            }
        } else {
            if (!ready) {
                // Retry once the tracker is ready
                Handler(Looper.getMainLooper()).postDelayed({ sendDispatch(dispatch) }, 5000L)
                return
            }
            tracker?.track(dispatch)
        }
    }

    // Returns a mutable copy of the first AnalyticsMapData named tealiumImpression. Returns null
    // when the configured analytics node is googleAnalytics, when the bag is null, or when no such
    // node exists. toSet collapses equal entries before the search.
    private fun getImpressionParams(bag: Bag?): Map<String, Any?>? {
        val configImpl = (tealiumConfig as TealiumConfigImpl).config as ConfigImpl
        if (configImpl["tealiumAnalyticsNode"] != "googleAnalytics" && bag != null) {
            return bag.items
                .filterIsInstance(AnalyticsMapData::class.java)
                .toSet()
                .find { it.nodeName == "tealiumImpression" }
                ?.data
                ?.toMutableMap()
        }
        return null
    }

    // The general modification event is always sent, then one event per changed field. Changing
    // the first and last name together sends three events.
    override fun trackPersonalDataUpdate(previousUser: User, user: User) {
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

    override fun trackLoginRegisterStart() {
        trackEvent("login_register_start", emptyMap())
    }

    override fun trackPersonalDataUpdateError(errorMessage: String) {
        // No-op
    }

    override fun trackPairingSuccess(user: User, pairingCode: String?, deviceName: String?) {
        trackEvent("account_pairing", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackPresentedItems() {
        // Requires the supplier to be a PresentedItemsAggregator, otherwise a ClassCastException
        // is thrown.
        val aggregator = presentedItemsAggregatorSupplier as PresentedItemsAggregator
        val presentedBlocks = aggregator.presentedBlocks
        val presentedItems = aggregator.presentedItems
        val itemsViewed =
            presentedItems.flatMap { entry ->
                entry.value.map { item ->
                    val impressionParams = getImpressionParams(item.bag)
                    mutableMapOf<String, Any?>().apply {
                        put("item_id", item.itemId)
                        put("hit_timestamp", item.hitTimestamp)
                        put("item_rank", item.itemRank)
                        put("block_rank", item.blockRank)
                        // Impression params are added after item_id, the timestamp and the ranks,
                        // and may overwrite them. block_id is put last, so it always keeps the
                        // item's own value.
                        if (impressionParams != null) {
                            putAll(impressionParams)
                        }
                        put("block_id", item.blockId)
                    }
                }
            }
        val blocksViewed =
            presentedBlocks.flatMap { entry ->
                entry.value.map { block ->
                    val impressionParams = getImpressionParams(block.bag)
                    mutableMapOf<String, Any?>().apply {
                        put("hit_timestamp", block.hitTimestamp)
                        put("block_rank", block.blockRank)
                        if (impressionParams != null) {
                            putAll(impressionParams)
                        }
                        put("block_id", block.blockId)
                    }
                }
            }
        // The screen is the first key of the presented blocks; item keys are never used for it. No
        // event is sent when no block screen is known or when both lists are empty.
        val screen = presentedBlocks.keys.firstOrNull()
        if (screen != null && (itemsViewed.isNotEmpty() || blocksViewed.isNotEmpty())) {
            // A screen without layout data still sends the impression, carrying only the two
            // lists.
            val layoutParams = getTealiumParams(screen.bag)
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

    override fun trackInstallReferrer(referrerUrl: String) {
        // No-op
    }

    override fun trackFormSubmit(originScreen: String, valuePath: String, formName: String?, formAction: String?) {
        // No-op
    }

    override fun trackOfferSelected(offerCode: String?) {
        // No-op
    }

    override fun trackScreenClosed(screenName: String?) {
        // No-op
    }

    override fun trackDeepLinkError(uri: Uri?, canonicalUri: Uri, isDeferred: Boolean, exception: Exception?) {
        // No-op
    }

    override fun trackDeviceConsentChanged(deviceConsent: DeviceConsent) {
        trackEvent("gdpr_change_consent", emptyMap())
    }

    override fun trackPlayerCompletion25(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        // Without Tealium data in the bag the event is not sent at all. duration carries the
        // playback timecode, which may be null.
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_completion_25",
            params + getPlayerParams(entityType, timecode, null) + mutableMapOf("duration" to timecode)
        )
    }

    override fun trackPlayerBuffering(entityType: String, entityId: String, bag: Bag?) {
        // No-op
    }

    override fun trackSocialLoginError(provider: String?, error: Throwable?) {
        // No-op
    }

    override fun trackSearchPage() {
        trackPageView(mapOf(PAGE_NAME to "search"))
    }

    override fun trackPlayerSeekForward(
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

    override fun trackEmailValidationProblem() {
        trackEvent("verify_email_problem", emptyMap())
    }

    override fun trackFolderClicked(folderId: String?, bag: Bag?) {
        // No-op
    }

    override fun trackMiroTraSuccess(miroTraCode: String, offerCode: String?) {
        // No-op
    }

    override fun trackMiroTraPage() {
        // No-op
    }

    override fun trackRegisterError(errorCode: String, method: AuthenticationMethod?) {
        trackEvent("register", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackProfileCreationError(profileType: ProfileType, errorCode: String) {
        trackEvent("account_create_profile", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackPlayerSkipIntroduction(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_ignore_introduction", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackNotificationClicked(notificationId: String?) {
        // No-op
    }

    override fun trackEndScreenNextVideo(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun trackForgottenPassword() {
        trackEvent("login_forgotten_password", emptyMap())
    }

    override fun trackLoginDisplay() {
        trackEvent("login_display", mapOf(PAGE_NAME to "Onboarding"))
    }

    override fun trackDeepLinkReceived(originalUri: Uri, isDeferred: Boolean) {
        // No-op
    }

    override fun trackSearchResultsPage() {
        trackPageView(mapOf(PAGE_NAME to "search_results"))
    }

    override fun trackAdBreakEnd(adType: String) {
        // Only midroll breaks have an end event. Preroll and other types are ignored.
        if (adType != "midroll") {
            return
        }
        trackEvent("ad_post_midroll", emptyMap())
    }

    // The source depends on the tealiumAnalyticsNode config value. Unless it is googleAnalytics,
    // the first AnalyticsMapData named tealium is returned. When it is googleAnalytics, the bag's
    // GoogleAnalyticsData is mapped field by field to Tealium keys. The result is null when the
    // bag is null or holds no matching data, and most callers then skip their event.
    private fun getTealiumParams(bag: Bag?): Map<String, Any?>? {
        val configImpl = (tealiumConfig as TealiumConfigImpl).config as ConfigImpl
        if (configImpl["tealiumAnalyticsNode"] != "googleAnalytics") {
            if (bag != null) {
                return bag.items
                    .filterIsInstance(AnalyticsMapData::class.java)
                    .toSet()
                    .find { it.nodeName == "tealium" }
                    ?.data
                    ?.toMutableMap()
            }
        } else if (bag != null) {
            val gaData = bag.get(GoogleAnalyticsData::class.java)
            if (gaData != null) {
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
                return AnalyticsMapData("tealium", map).data.toMutableMap()
            }
        }
        return null
    }

    override fun trackPlayerLoad(entityType: String, entityId: String, bag: Bag?) {
        // No-op
    }

    override fun trackProfilesPage() {
        // No-op
    }

    override fun trackLogin(user: User, method: AuthenticationMethod?) {
        trackEvent("manual_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackSettingsPage() {
        // No-op
    }

    override fun trackProfileLoadError(profileId: String?, error: Throwable?) {
        // No-op
    }

    override fun trackAvatarSelected() {
        trackEvent("account_select_avatar", emptyMap())
    }

    override fun trackPlayerError(entityType: String, entityId: String, error: PlayerError?, isFatal: Boolean) {
        // No-op
    }

    override fun trackPaymentStart(offerCode: String, variantId: String, pspCode: String) {
        // No-op
    }

    override fun trackDeepLinkHandled(uri: Uri?, canonicalUri: Uri, isDeferred: Boolean) {
        // No-op
    }

    override fun trackMiroTraSubmit(miroTraCode: String) {
        // No-op
    }

    override fun trackTabSelected(tabName: String?) {
        // No-op
    }

    override fun trackPlayerSkipForward(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        // duration here is the fixed skip step of 15, sent as a string. The completion events
        // instead send the timecode.
        trackEvent(
            "player_seek",
            params + getPlayerParams(entityType, timecode, trackInfo) +
                mapOf("direction" to "forward", "duration" to "15", PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun trackBookmark(bag: Bag?, contentId: String?, contentType: String?, removed: Boolean) {
        // Bookmark events need layout data. removed selects block_unbookmark, otherwise
        // block_bookmark.
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            if (removed) "block_unbookmark" else "block_bookmark",
            params + mutableMapOf("content_id" to contentId, "content_type" to contentType)
        )
    }

    override fun trackContentShared(contentId: String?, contentType: String?) {
        // No-op
    }

    override fun trackUserLoaded(user: User?) {
        // No-op
    }

    override fun trackCategorySelected(categoryId: String?) {
        // No-op
    }

    override fun trackPlayerCompletion100(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_completion_100", params + getPlayerParams(entityType, timecode, null))
    }

    override fun trackPlayerEnd(entityType: String, entityId: String, bag: Bag?) {
        // No-op
    }

    override fun trackAccountPage() {
        // No-op
    }

    override fun trackCastError(entityType: String?, entityId: String?, error: PlayerError?) {
        // No-op
    }

    override fun trackCastConnection(deviceName: String?, entityId: String?, connected: Boolean) {
        // No-op
    }

    override fun trackAudioSpeedModalOpen(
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

    override fun trackDownloadsPage() {
        // No-op
    }

    override fun trackPushOptIn(channel: String?, enabled: Boolean) {
        // No-op
    }

    override fun trackEmailValidationSent(entryPoint: EmailValidationEntryPoint, success: Boolean) {
        // No-op
    }

    override fun trackDevicesManagementScreen(screen: DevicesManagementCenterScreen?) {
        // No-op
    }

    override fun trackPartnerClicked(partnerId: String?) {
        // No-op
    }

    override fun trackDeepLinkOpened(originalUri: Uri, shouldTrack: Boolean) {
        if (shouldTrack) {
            // Replaces any earlier deep-link params, which then ride on every later event until
            // another tracked deep link replaces them. Calls with shouldTrack false leave the
            // previous params in place.
            deepLinkParams =
                buildMap {
                    put("deep_link_url", originalUri.toString())
                    // Each query name becomes deep_link_param_<name> with its first decoded value,
                    // so ?a=1&a=2 yields only deep_link_param_a = 1.
                    originalUri.queryParameterNames.forEach { name ->
                        originalUri.getQueryParameter(name)?.let {
                            put("deep_link_param_$name", it)
                        }
                    }
                }
            // The params above are set before this call, so this event carries both deep_link_url
            // and app_referrer.
            trackEvent("app_deeplink_opened", mapOf("app_referrer" to originalUri.toString()))
        }
    }

    override fun trackFolderOpened(folderId: String?) {
        // No-op
    }

    override fun trackPairingPage() {
        trackPageView(mapOf(PAGE_NAME to "pairing"))
    }

    override fun trackChannelSelected(channelId: String?) {
        // No-op
    }

    override fun trackPremiumPage() {
        // No-op
    }

    override fun trackOfferChange(offerCode: String) {
        trackEvent("account_change_offer", mapOf("offer_code" to offerCode))
    }

    override fun trackSubscriptionSuccess(
        orderId: String?,
        offer: SubscribableOffer,
        purchaseTime: Long,
        pspCode: String?,
        originScreen: PremiumSubscriptionOrigin,
        isQrCode: Boolean,
        sourceDeviceBrand: String?,
        sourcePlatformCode: String?
    ) {
        // For QR-code purchases, a missing source brand or platform is sent as undefined.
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
        // Status params are added last and win on any shared key.
        trackEvent("register_payment_status", offerParams + orderParams + statusParams)
    }

    override fun trackSearchSuggestionClicked(query: String?, suggestion: String?) {
        // No-op
    }

    override fun trackRegisterPage() {
        trackPageView(mapOf(PAGE_NAME to "register"))
    }

    override fun trackHelpPage() {
        // No-op
    }

    override fun trackPlayerPrivaNiaClose(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_privania_close", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackPaywallPage() {
        trackPageView(mapOf(PAGE_NAME to "paywall"))
    }

    override fun trackPlayerNextVideo(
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

    override fun trackAutoplayNextVideo(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to "fullscreen")
        )
    }

    override fun trackLegalPage() {
        // No-op
    }

    override fun trackPlayerSkipRecap(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_ignore_recap", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackPrivacyPage() {
        // No-op
    }

    override fun trackSortSelected(sortName: String?) {
        // No-op
    }

    override fun trackResetPasswordSuccess() {
        trackEvent("login_reset_password", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackProgramInfo(layout: Layout, block: Block, item: Item) {
        val params = getTealiumParams(layout.bag) ?: return
        trackEvent("block_program_info", params)
    }

    override fun trackFilterSelected(filterName: String?) {
        // No-op
    }

    // When the allowAppsflyerAnalysing resource flag is on, rebuilds the Appsflyer attributes into
    // the stored map. The stored map is returned.
    private fun buildAppsflyerParams(): PersistentMap<String, Any?> {
        if (shouldAddAppsflyerAttributesToTealiumEvents.context.resources.getBoolean(R.bool.allowAppsflyerAnalysing)) {
            val useCase = getAppsflyerConfig
            val adIdEnabled =
                !useCase.deviceConsentSupplier.getConfig()
                    .consentFor(ConsentDetails.Type.AD_TARGETING).consent
            val appOpenCounter = useCase.appOpenCounter.value
            // Falls back to an empty string when there is no advertising id info or it holds no
            // id, so af_device_advertising_id is always present.
            val advertisingId =
                ((useCase.advertisingIdSupplier as AdvertisingIdStore).advertisingIdInfo ?: EmptyAdvertisingIdInfo).id
                    ?: ""
            // Requires the use case's suppliers to be AdvertisingIdStore and JwtStore. The IP
            // address is null when there is no JWT or the JWT has no IP info.
            val deviceIpAddress = (useCase.jwtSupplier as JwtStore).jwt?.payload?.ipInfo?.ipAddress
            val config =
                AppsflyerConfig(
                    adIdEnabled,
                    appOpenCounter,
                    advertisingId,
                    deviceIpAddress,
                    useCase.installDate.value,
                    useCase.userAgent.value,
                    useCase.appStore.value
                )
            // mutate returns a new persistent map built from the previous one. Keys set in an
            // earlier call stay when a later value is null, so an optional key such as
            // af_device_ip_address keeps its last known value.
            appsflyerParams =
                appsflyerParams.mutate {
                    it["af_ad_id_enabled"] = config.adIdEnabled
                    config.appStore?.let { store -> it["af_app_store"] = store }
                    config.deviceIpAddress?.let { address -> it["af_device_ip_address"] = address }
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

    override fun trackVideoSpeedModalOpen(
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

    override fun trackItemAction(item: Item, action: Action) {
        val params = getTealiumParams(action.bag) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun trackTermsPage() {
        // No-op
    }

    override fun trackKidsProfile(type: ProfileType?) {
        if (type == ProfileType.KID) {
            // Only KID sends on. Any other type, including null, sends off.
            trackEvent("account_kids_profile", mapOf("action_state" to "on"))
            return
        }
        trackEvent("account_kids_profile", mapOf("action_state" to "off"))
    }

    override fun trackOffersPage(offers: List<SubscribableOffer>, origin: Origin) {
        // Offer codes joined with commas form the page name: codes A and B give "A,B". An empty
        // list gives an empty page name.
        val pageName = offers.joinToString(",") { it.code }
        trackPageView(mapOf(PAGE_NAME to pageName))
    }

    override fun trackLanguageSelected(language: String?) {
        // No-op
    }

    override fun trackRegister(user: User, method: AuthenticationMethod?) {
        trackEvent("register", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackOfferClick(offer: SubscribableOffer, purchaseTime: Long, pspCode: String?, origin: Origin?) {
        trackEvent("block_offer", getOfferParams(offer))
    }

    override fun trackLocalDeviceConsent(state: LocalDeviceConsentState?) {
        // No-op
    }

    override fun trackProgramDisplayed(programId: String, bag: Bag?) {
        // No-op
    }

    override fun trackPairingError(errorCode: String?) {
        trackEvent("account_pairing", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackServiceSelected(serviceCode: String?) {
        // No-op
    }

    override fun trackNavigationEntry(navigationEntry: NavigationEntry) {
        val params = getTealiumParams(navigationEntry.bag) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun trackEmailChange() {
        trackEvent("verify_email_change", emptyMap())
    }

    override fun trackOnboardingPage() {
        trackPageView(mapOf(PAGE_NAME to "Onboarding"))
    }

    override fun trackAutoplaySettingChanged(settingName: String?, enabled: Boolean) {
        // No-op
    }

    override fun trackThemeSelected(theme: String?) {
        // No-op
    }

    override fun trackCurrentSubscriptions(
        subscriptions: ArrayList<Subscription>,
        offers: ArrayList<SubscribableOffer>,
        reason: GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason?
    ) {
        // No-op
    }

    override fun trackContactPage() {
        // No-op
    }

    override fun trackAboutPage() {
        // No-op
    }

    override fun trackAppClosed() {
        // No-op
    }

    override fun trackAppResumed() {
        // No-op
    }

    override fun trackPromoCodeSubmitted(promoCode: String?) {
        // No-op
    }

    override fun trackAutoLogin(user: User) {
        // The flag is set before sending, so this event and later ones report auth_method
        // autologin.
        autoLogin = true
        trackEvent("auto_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackAutoLoginError(provider: String?, errorCode: String, errorMessage: String?) {
        autoLogin = false
        trackEvent("auto_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackEmailValidationPage(entryPoint: EmailValidationEntryPoint?) {
        trackPageView(mapOf(PAGE_NAME to "email_validation"))
    }

    override fun trackOfferCancelled(offerCode: String) {
        // No-op
    }

    override fun trackExternalLinkOpened(url: String?) {
        // No-op
    }

    override fun trackDeviceConnectionError(isAutomatic: Boolean) {
        // The automatic path is sent as QR-code pairing, with an undefined source brand and
        // platform. The manual path is sent as token pairing.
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

    override fun trackDownloadError(errorCode: String?) {
        // No-op
    }

    override fun trackNewsletterSubscription(newsletterCode: String, subscribed: Boolean) {
        // Locale.ROOT keeps the lower-casing independent of the device language.
        val params = mapOf("newsletter_name" to newsletterCode.lowercase(Locale.ROOT))
        if (subscribed) {
            trackEvent("account_subscribe_newsletter", params)
            return
        }
        trackEvent("account_unsubscribe_newsletter", params)
    }

    override fun trackCastStart() {
        // No-op
    }

    override fun trackError(throwable: Throwable, data: Map<String, String>?) {
        // No-op
    }

    override fun trackNewsletterSubscriptionError(newsletterCode: String, subscribed: Boolean) {
        // No-op
    }

    override fun trackPlayerTrackChanged(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        // No-op
    }

    override fun trackCustomEvent(data: Map<String, Any?>, immediate: Boolean) {
        // No-op
    }

    override fun trackConcurrentBlock(layout: Layout?, block: Block, concurrentBlock: ConcurrentBlock) {
        val params = getTealiumParams(concurrentBlock.bag) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun trackBlockItemAction(block: Block, item: Item, action: Action) {
        val params = getTealiumParams(action.bag) ?: return
        trackEvent(LAYOUT_EVENT_NAME, params)
    }

    override fun trackCastEnd() {
        // No-op
    }

    override fun trackAccountDeleted(subscriptionType: String) {
        trackEvent("account_delete_account", emptyMap())
    }

    override fun trackTimerModalClose(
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

    override fun trackLandingManualLogin() {
        trackEvent("landing", mapOf("manual_login" to "click"))
    }

    override fun trackPlayerBackToLive(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_backtolive", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackSubscriptionLoggedOutPage(offer: SubscribableOffer) {
        trackPageView(getOfferParams(offer) + mapOf(PAGE_NAME to "subscription_logged_out"))
    }

    override fun trackPlayerSeekBackward(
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

    override fun trackPlayerStartOverLive(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_startover_live", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackDownloadStart() {
        // No-op
    }

    override fun trackDownloadEnd() {
        // No-op
    }

    override fun trackAutoLoginFailure(provider: String?, errorCode: String, errorMessage: String?) {
        // No-op
    }

    override fun trackFormError(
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

    override fun trackLogout() {
        trackEvent("account_log_out", emptyMap())
    }

    override fun trackSearch(query: String) {
        trackEvent("search_bar", mapOf("search_term" to query))
    }

    override fun trackLiveTvPage() {
        // No-op
    }

    override fun trackEndScreenReplay(entityType: String?, entityId: String?, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_endscreen_replay", params + getPlayerParams(entityType, timecode, null))
    }

    override fun trackProgramPage() {
        // No-op
    }

    override fun trackPlayEffective(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_play_effective", params + getPlayerParams(entityType, timecode, null))
    }

    override fun trackLoginError(errorCode: String, method: AuthenticationMethod?) {
        trackEvent("manual_login", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_FAILED))
    }

    override fun trackCategoryPage() {
        // No-op
    }

    override fun trackLayoutPage(
        layout: Layout,
        sectionCode: String,
        requestedEntityType: String,
        requestedEntityId: String,
        loadingTime: Long
    ) {
        val params = getTealiumParams(layout.bag) ?: return
        // The page name comes from the layout's Tealium data. Without a page_name key the view is
        // sent with an empty name.
        trackPageView(params)
    }

    override fun trackProfileCreated(profileType: ProfileType) {
        trackEvent("account_create_profile", mapOf(ACTION_STATUS_NAME to ACTION_STATUS_SUCCEED))
    }

    override fun trackPlayerNextVideoFromMode(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        timecode: Long?,
        isPictureInPicture: Boolean
    ) {
        // The mode given here overrides the fullscreen default from getPlayerParams, because the
        // trailing map wins in +.
        val screenMode = if (isPictureInPicture) "pictureinpicture" else "fullscreen"
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_next_video",
            params + getPlayerParams(entityType, timecode, null) + mapOf(PARAM_PLAYER_SCREEN_MODE to screenMode)
        )
    }

    override fun trackPinCodeError(errorCode: String?) {
        // No-op
    }

    override fun trackDeviceUnpairError(deviceId: String, errorCode: String) {
        // No-op
    }

    override fun trackParentalCodeSubmitted(code: String?) {
        // No-op
    }

    override fun trackFavoritesPage() {
        // No-op
    }

    override fun trackRatingSubmitted(rating: String?) {
        // No-op
    }

    override fun trackRemoteDeviceConsentUpdate(reason: DeviceConsentRemoteUpdateReason?) {
        // No-op
    }

    override fun trackHistoryPage() {
        // No-op
    }

    @Suppress("UNCHECKED_CAST")
    private fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // Appsflyer params are refreshed and copied on the calling thread before the coroutine
        // starts, so the event carries the values current at call time. buildEventParams merges
        // the stored map again later, and that later read wins on any shared key.
        val currentAppsflyerParams = emptyMap<String, Any?>() + buildAppsflyerParams()
        scope.launch {
            val data = buildEventParams(eventName, params + currentAppsflyerParams)
            // The unchecked cast does not remove null values. Entries such as a null content_id
            // are passed on as they are.
            sendDispatch(TealiumEvent(eventName, data as Map<String, Any>))
        }
    }

    override fun trackNotificationsPage() {
        // No-op
    }

    override fun trackSubscriptionError(
        errorType: Int,
        platform: String,
        offer: SubscribableOffer,
        pspCode: String,
        originScreen: PremiumSubscriptionOrigin,
        isQrCode: Boolean,
        sourceDeviceBrand: String?,
        sourcePlatformCode: String?
    ) {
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

    override fun trackTimerModalOpen(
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

    override fun trackLiveClicked(channelId: String?, bag: Bag?) {
        // No-op
    }

    override fun trackPlayerPrivaNiaOpen(
        entityType: String,
        entityId: String,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        val params = getTealiumParams(bag) ?: return
        trackEvent("player_privania_open", params + getPlayerParams(entityType, timecode, trackInfo))
    }

    override fun trackEmailValidationResend() {
        trackEvent("verify_email_resend", emptyMap())
    }

    override fun trackConsentLoadError(reason: String?, error: Throwable?) {
        // No-op
    }

    override fun trackAppStartDuration(duration: Duration?, isColdStart: Boolean, isFirstLaunch: Boolean) {
        // No-op
    }

    override fun trackEmailValidationHelpPage() {
        trackPageView(mapOf(PAGE_NAME to "email_validation_help"))
    }

    override fun trackDeviceUnpaired(screen: DevicesManagementCenterScreen?) {
        trackEvent("account_unpair_device", emptyMap())
    }

    override fun trackEmailValidationError(errorCode: String) {
        // No-op
    }

    override fun trackNotificationPermission(accepted: Boolean) {
        if (accepted) {
            trackEvent("notification_accept", emptyMap())
            return
        }
        trackEvent("notification_refusal", emptyMap())
    }

    @Suppress("UNCHECKED_CAST")
    private fun trackPageView(params: Map<String, Any?>) {
        val currentAppsflyerParams = emptyMap<String, Any?>() + buildAppsflyerParams()
        scope.launch {
            // The page name also serves as the event name in buildEventParams. A missing page_name
            // gives an empty string for both.
            val pageName = params[PAGE_NAME]?.toString().orEmpty()
            val data = buildEventParams(pageName, params + currentAppsflyerParams)
            sendDispatch(TealiumView(pageName, data as Map<String, Any>))
        }
    }

    override fun trackProfileSwitch() {
        trackEvent("account_switch_profile", emptyMap())
    }

    override fun trackDeviceUnpairSuccess(deviceId: String) {
        // No-op
    }

    override fun trackMiroTraPageShown(miroTraCode: String) {
        // No-op
    }

    override fun trackConfigLoadError(reason: String?, error: Throwable?) {
        // No-op
    }

    override fun trackPlayerPlay(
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

    override fun trackAdBreakStart(adType: String) {
        // Only preroll and midroll starts are tracked. Other ad types send nothing.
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

    override fun trackParentalControlPage() {
        // No-op
    }

    override fun trackLoginPage() {
        trackPageView(mapOf(PAGE_NAME to "login"))
    }

    override fun trackParentalCodeSuccess() {
        // No-op
    }

    override fun trackUserLoggedIn(user: User) {
        // No-op
    }

    private suspend fun getCommonParams(): Map<String, Any?> =
        buildMap {
            // Requires InstallationIdStore and ColdStartCountDataStore implementations. Other
            // bindings throw ClassCastException here.
            put("device_id", (installationIdSupplier as InstallationIdStore).getInstallationId())
            put("bedrock_platform_code", platformCode)
            put(
                "first_connexion",
                if ((coldStartCountSupplier as ColdStartCountDataStore).isFirstColdStart()) "yes" else "no"
            )
            put("support", "native_application")
            // A/B tests are joined with commas. No tests gives an empty string.
            put("a_b_test", ((tealiumConfig as TealiumConfigImpl).config as ConfigImpl).abTests.joinToString(","))
        }

    override fun trackParentalCodeError() {
        // No-op
    }

    override fun trackSubscriptionsPage() {
        // No-op
    }

    override fun trackOfferCodeRedeemed(offerCode: String?, variantId: String?) {
        // No-op
    }

    override fun trackAppFeedbackPage(device: String) {
        // bedrock_platform_code is overwritten in buildEventParams by the common params, which
        // carry the same platform code.
        trackPageView(
            mapOf(PAGE_NAME to "main_App_feedback", "bedrock_platform_code" to platformCode, "device" to device)
        )
    }

    override fun trackOfferDetails(offer: SubscribableOffer) {
        // No-op
    }

    override fun trackMiroTraError(miroTraCode: String, errorCode: String) {
        // No-op
    }

    override fun trackDevicesPage() {
        // No-op
    }

    override fun trackPictureInPictureStart(
        entityType: String?,
        entityId: String?,
        bag: Bag?,
        trackInfo: PlayerTrackInfo?,
        timecode: Long?
    ) {
        // Sent only when both the entity type and the Tealium data are present. Otherwise nothing
        // is tracked.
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

    override fun trackPlayerSettingsOpen(entityType: String?, entityId: String?, bag: Bag?) {
        // No-op
    }

    override fun trackPrivaNiaSeek(entityType: String, entityId: String, bag: Bag?, timecode: Long?, forward: Boolean) {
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

    override fun trackSubscriptionRestoredPage(offer: SubscribableOffer) {
        trackPageView(getOfferParams(offer) + mapOf(PAGE_NAME to "subscription_logged_out"))
    }

    override fun trackShare(contentId: String?) {
        // No-op
    }

    override fun trackPictureInPictureSetting(enabled: Boolean) {
        // No-op
    }

    private fun getPlayerParams(entityType: String?, timecode: Long?, trackInfo: PlayerTrackInfo?): Map<String, Any?> =
        buildMap {
            // Only audio and radio count as audio. Any other type, including null, is sent as
            // video.
            put("media_type", if (entityType != "audio" && entityType != "radio") "video" else "audio")
            // These are defaults. Values added after this map with + replace them, for example the
            // pictureinpicture mode or the privania control system.
            put(PARAM_PLAYER_SCREEN_MODE, "fullscreen")
            put("autoplay", "yes")
            (sessionIdSupplier as SessionIdStore).sessionId?.let { sessionId ->
                put("heartbeat_session", sessionId)
            }
            if (timecode != null) {
                put("player_current_timecode", timecode)
            }
            if (trackInfo != null) {
                val subtitles = trackInfo.subtitleLanguage
                val audio = trackInfo.audioLanguage
                if (audio != null) {
                    put("player_audio", audio)
                }
                if (subtitles != null) {
                    put("player_subtitles", subtitles)
                }
                // The value is no when the chosen audio matches the first available language. With
                // no audio chosen and an empty list, both sides are null, so this is also no.
                put("switch_language", if (audio == trackInfo.availableAudioLanguages.firstOrNull()) "no" else "yes")
                // Subtitles count as active whenever a subtitle language is set.
                put("subtitle_active", if (subtitles == null) "no" else "yes")
            }
            put(
                "player_control_system",
                (tealiumConfig as TealiumConfigImpl).context.getString(R.string.TEALIUM_CONTROL)
            )
        }

    override fun trackMiroTraFieldError(errorCode: String) {
        // No-op
    }

    override fun trackReminderSet(contentId: String?) {
        // No-op
    }

    override fun trackPasswordUpdated() {
        // No-op
    }

    override fun trackContinueWatchingRemoved(contentId: String?) {
        trackEvent("remove_from_continuous_watching", mapOf("content_id" to contentId))
    }

    override fun trackPlayerCompletion75(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_completion_75",
            params + getPlayerParams(entityType, timecode, null) + mutableMapOf("duration" to timecode)
        )
    }

    override fun trackPlayerSkipBackward(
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

    override fun trackSubscriptionCancelled(subscriptionType: String, offerCode: String?) {
        // No-op
    }

    override fun trackToaster(text: String?, criticityLevel: String?) {
        trackEvent("toaster_display", mapOf("criticity_level_message" to criticityLevel, "text_display" to text))
    }

    override fun trackReminderRemoved(contentId: String?) {
        // No-op
    }

    override fun trackBannerDisplayed(bag: Bag?) {
        // No-op
    }

    override fun trackPlayerCompletion50(entityType: String, entityId: String, bag: Bag?, timecode: Long?) {
        val params = getTealiumParams(bag) ?: return
        trackEvent(
            "player_completion_50",
            params + getPlayerParams(entityType, timecode, null) + mutableMapOf("duration" to timecode)
        )
    }

    override fun trackEmailUpdated() {
        // No-op
    }

    override fun trackRegisterDisplay() {
        trackEvent("register_display", mapOf(PAGE_NAME to "Onboarding"))
    }

    override fun trackPlayerPause(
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

    override fun trackTracksModalOpen(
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

    override fun trackSubscriptionUpgrade(
        oldOffer: SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo,
        newOffer: SubscribableOffer,
        purchaseTime: Long,
        pspCode: String?,
        orderId: String?
    ) {
        // No-op
    }

    override fun trackOfferChangeError(errorCode: String) {
        // No-op
    }

    override fun trackSubscriptionCancel(offerCode: String) {
        trackEvent("account_cancel_subscription", mapOf("offer_code" to offerCode))
    }

    override fun trackResetPasswordPage() {
        trackPageView(mapOf(PAGE_NAME to "reset_password"))
    }

    override fun trackSplashScreen() {
        // No-op
    }

    override fun trackLiveChannelSelected(channelId: String?) {
        // No-op
    }

    override fun trackSubscriptionCancelError(errorCode: String) {
        // No-op
    }

    override fun trackPlayerSettingsClose(entityType: String?, entityId: String?, bag: Bag?) {
        // No-op
    }

    override fun trackAppLaunch(isColdStart: Boolean) {
        if (isColdStart) {
            trackEvent("app_launch_cold_start", emptyMap())
            return
        }
        trackEvent("app_launch_from_background", emptyMap())
    }

    override fun trackAppUpdatePrompt() {
        // No-op
    }

    override fun trackPictureInPictureEnd(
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

    override fun trackPaymentError(
        errorCode: String,
        orderId: String?,
        offerCode: String,
        variantId: String,
        pspCode: String
    ) {
        // No-op
    }

    override fun trackTracksModalClose(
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

    companion object {
        private const val ACTION_STATUS_NAME = "action_status"
        private const val ACTION_STATUS_SUCCEED = "succeed"
        private const val ACTION_STATUS_FAILED = "failed"
        private const val PAGE_NAME = "page_name"
        private const val PARAM_PLAYER_SCREEN_MODE = "player_screen_mode"
        private const val LAYOUT_EVENT_NAME = "layout_event"
    }
}
