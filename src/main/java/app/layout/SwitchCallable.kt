/*
 * Wraps a single integer-selected action, together with two captured values, as a no-argument
 * function, so that one class can stand in for many small callbacks and factories. SwitchCallable
 * stores kind, first and second when it is built; each call to invoke casts the two values to the
 * types its branch expects and acts on them. Some branches forward a value to a listener, lambda
 * or UI element and return Unit. Others build objects: Retrofit service interfaces, paging
 * sources, a deep-link matcher, serialization descriptors. No state is shared between branches,
 * and nothing here needs calls in any set order.
 */
package app.layout

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.ads.AdSlot
import app.callaction.CallToActionState
import app.compose2.ModalPickerOptions
import app.compose2.ModalPickerResult
import epg.EpgChannel
import app.epg.grid.EpgStateUpdater
import app.events.TrackingEvent
import app.handlers.EventHandler
import app.helpers.CommonUtils
import app.layout6.BlockItemsRequest
import app.layout6.BlockListRequest
import app.network2.JsonConverters
import app.coroutines.state.AldaDexSource
import app.coroutines.state.LayoutPagingSource
import app.paging.PagingSourceItem
import app.videosettings.VideoSettingsApi
import app.picker.PickerEntry
import app.drm.UpfrontTokenApi
import premium.offer.OfferApi
import app.ui.style.StateUpdateLambda
import app.dispatch5.DispatchCallback
import app.image3.ImageLoaderFactory
import bottomsheet.BottomSheetController
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.paging3.DefaultItemsPagerFactory
import com.obnomex.component.layout.paging3.DefaultLayoutBlocksPagerFactory
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.accountmanagement.data.tv.DefaultTvDeleteAccountFormFactory
import com.obnomex.feature.epg.presentation.tv.EpgProgramFragment
import com.obnomex.feature.player.data.drm.remote.DrmServer
import com.obnomex.feature.player.data.track.preferences.remote.api.VideoSettingsServer
import com.obnomex.feature.player.data.track.preferences.remote.config.VideoSettingsConfigImpl
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.feature.player.domain.queue.item.AdvertisingConsentQueueItem
import com.obnomex.feature.player.domain.queue.item.LiveQueueItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.premium.data.offer.api.PremiumOfferServer
import com.obnomex.shared.tv.feature.deeplink.TvDeepLinkMatcher
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.obnomex.tornado.tv.widget.AlertView
import deeplink.DeepLinkMatcher
import deeplink.DeepLinkParamSanitizer
import deeplink.actions.DeepLinkAction
import deeplink3.OfferDeepLinkMapper
import deeplink.targets.TargetDeepLinkAction
import deeplink2.DeepLinkConfig
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Runs one of several small callbacks, selected by [kind], on the captured [first] and [second] values.
 */
class SwitchCallable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    /**
     * Picks the branch from kind on every call, so one instance can be invoked repeatedly with the
     * same result for the builder branches. Each branch casts first and second unchecked, so a
     * value of the wrong type throws ClassCastException at call time rather than at construction.
     */
    override fun invoke(): Any? {
        // Only 0 through 28 have their own branches. Any other kind, including negative numbers,
        // falls through to the else branch.
        when (kind) {
            0 -> {
                (first as (PagingSourceItem) -> Unit).invoke(second as PagingSourceItem)
                return Unit
            }
            1 -> {
                val item = first as AdvertisingConsentQueueItem
                val mediaPlayer = second as MediaPlayerImpl
                (item.navigationRequestLauncher as TvNavigationRequestLauncher).launch(mediaPlayer.context, NavigationRequest.TargetRequest(item.target), true)
                return Unit
            }
            2 -> {
                val adSlot = first as AdSlot
                val item = second as LiveQueueItem
                // DAI ad slots try in-app DAI playback. Every other ad type reports a click to the
                // tracker, when one exists, and then opens an external URL.
                if (adSlot.adType == AdType.DAI) {
                    try {
                        // If playDai throws ActivityNotFoundException the branch still returns
                        // Unit, so the caller gets no sign that nothing was started.
                        item.playDai()
                    } catch (e: ActivityNotFoundException) {
                        // ignored when no activity can handle it
                    }
                } else {
                    // The tracker may be null, and then no click is reported, but the external URL
                    // is still opened.
                    item.getAdPlaybackTracker()?.reportClickTracking()
                    val adBreak = item.currentAdBreak
                    // With no current ad break the label is null, and null is what openExternalUrl
                    // receives.
                    item.openExternalUrl(adBreak?.label)
                }
                return Unit
            }
            3 -> {
                val client = first as OkHttpClient
                val server = second as PremiumOfferServer
                // Reads the premium base URL from the app-launch values of the server's config,
                // which must be a ConfigImpl. getRequiredValue is called with the key
                // premiumBaseUrl.
                val premiumBaseUrl = ConfigImpl.getRequiredValue((server.config as ConfigImpl).getAppLaunchValues(), "premiumBaseUrl")
                // Builds the Moshi converter from the server's json holder's value, unlike kinds 6
                // and 7, which use the shared JsonConverters factory.
                val converterFactory = MoshiConverterFactory.create(server.json.value)
                val builder = Retrofit.Builder()
                // toHttpUrl throws IllegalArgumentException if the configured string is not a
                // well-formed http or https URL, so a bad config value fails here.
                builder.baseUrl(premiumBaseUrl.toHttpUrl())
                builder.client(client)
                builder.addConverterFactory(converterFactory)
                // The builder, the RxJava io scheduler and the OfferApi interface class are handed
                // to resolveWithScheduler, and its result is cast to OfferApi.
                return CommonUtils.resolveWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io(), builder, OfferApi::class.java) as OfferApi
            }
            4 -> {
                val factory = first as DefaultTvDeleteAccountFormFactory
                val s = second as String
                // Forwards the new text value to the form factory's callback without checking or
                // trimming it, so empty strings pass through unchanged.
                factory.callback.onValueChanged(s)
                return Unit
            }
            5 -> {
                val regex = first as Gu.p_2
                val sequence = second as CharSequence
                // Returns whatever a gives back for the captured sequence, without changing it.
                return regex.a(sequence)
            }
            6 -> {
                val client = first as OkHttpClient
                // The DRM server's config must be a ConfigImpl; the base URL comes from the
                // drmBaseUrl entry of its app-launch values.
                val drmBaseUrl = ConfigImpl.getRequiredValue(((second as DrmServer).config as ConfigImpl).getAppLaunchValues(), "drmBaseUrl")
                val converterFactory = JsonConverters.converterFactory
                val builder = Retrofit.Builder()
                builder.baseUrl(drmBaseUrl.toHttpUrl())
                builder.client(client)
                builder.addConverterFactory(converterFactory)
                // Follows the same Retrofit steps as kind 3, but with the shared converter factory
                // and the UpfrontTokenApi interface.
                return CommonUtils.resolveWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io(), builder, UpfrontTokenApi::class.java) as UpfrontTokenApi
            }
            7 -> {
                val client = first as OkHttpClient
                val videoSettingsServer = second as VideoSettingsServer
                // Two casts are needed here: the video settings config must be a
                // VideoSettingsConfigImpl, and the config it wraps must be a ConfigImpl.
                val settingsBaseUrl = ConfigImpl.getRequiredValue(((videoSettingsServer.config as VideoSettingsConfigImpl).config as ConfigImpl).getAppLaunchValues(), "videoSettingsBaseUrl")
                val converterFactory = JsonConverters.converterFactory
                val builder = Retrofit.Builder()
                builder.baseUrl(settingsBaseUrl.toHttpUrl())
                builder.client(client)
                builder.addConverterFactory(converterFactory)
                // Same steps as kind 6, producing a VideoSettingsApi bound to the
                // videoSettingsBaseUrl value.
                return CommonUtils.resolveWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io(), builder, VideoSettingsApi::class.java) as VideoSettingsApi
            }
            8 -> {
                (first as (ModalPickerOptions) -> Unit).invoke(second as ModalPickerOptions)
                return Unit
            }
            9 -> {
                (first as (ModalPickerResult) -> Unit).invoke(second as ModalPickerResult)
                return Unit
            }
            10 -> {
                val factory = first as ImageLoaderFactory
                val type = second as ot.d_2
                // Returns a one-element list holding the factory paired with the captured value.
                return listOf(Pair(factory, type))
            }
            11 -> {
                val epgProgramFragment = first as EpgProgramFragment
                val alertView = second as AlertView
                // Reloads the program using the view model's current section code and id, so the
                // same program is requested again.
                val epgProgramViewModel = epgProgramFragment.viewModel
                epgProgramViewModel.loadProgram(epgProgramViewModel.sectionCode, epgProgramViewModel.id)
                // Moves focus to the alert's primary button after the reload is requested, so
                // remote-control input lands on that button.
                alertView.primaryButton.requestFocus()
                return Unit
            }
            12 -> {
                (first as EpgStateUpdater).invoke((second as Map.Entry<*, *>).value)
                return Unit
            }
            13 -> {
                val updater = first as StateUpdateLambda
                val entry = second as PickerEntry
                // The updater sees the entry before the entry's own action runs; swapping these
                // two calls changes the order in which their effects take place.
                updater.invoke(entry)
                entry.action.invoke()
                return Unit
            }
            14 -> {
                (first as (EpgChannel) -> Unit).invoke(second as EpgChannel)
                return Unit
            }
            15 -> {
                // Creates a new paging source for each call, built from the block items request
                // and the pager factory's block use case.
                return AldaDexSource(first as BlockItemsRequest, (second as DefaultItemsPagerFactory).getBlockUseCase)
            }
            16 -> {
                val factory = first as DefaultLayoutBlocksPagerFactory
                val blockListRequest = second as BlockListRequest
                // Note the argument order: the use case comes first and the request second, the
                // reverse of kind 15.
                return LayoutPagingSource(factory.getLayoutUseCase, blockListRequest)
            }
            17 -> {
                // Generic pass-through: returns the lambda's own result for the captured argument.
                return (first as (Any?) -> Any?).invoke(second)
            }
            18 -> {
                val sheetController = first as BottomSheetController
                val coroutineScope = second as CoroutineScope
                // Asks the sheet state whether moving to PartiallyExpanded is allowed; if it
                // refuses, nothing is launched.
                if (sheetController.sheetState.confirmValueChange.invoke(SheetValue.PartiallyExpanded)) {
                    // partialExpand suspends, so it runs in a coroutine on the captured scope, and
                    // this branch returns before the sheet has moved.
                    coroutineScope.launch {
                        sheetController.sheetState.partialExpand()
                    }
                }
                // Returns true whether or not the sheet was allowed to change.
                return true
            }
            19 -> {
                val listener = first as View.OnClickListener?
                val tornadoButton = second as TornadoButton
                // The listener may be null. The button's checked state is still toggled afterwards
                // in every case.
                listener?.onClick(tornadoButton)
                tornadoButton.toggleChecked()
                return Unit
            }
            20 -> {
                val fragment = first as Fragment
                val kProperty = second as KProperty<*>
                val bundle = fragment.arguments
                if (bundle != null) {
                    // Looks up the fragment argument stored under the property's name; a missing
                    // key yields null, like a missing bundle.
                    return bundle.get(kProperty.name)
                }
                // Fragments created without arguments give null here instead of throwing.
                return null
            }
            21 -> {
                (first as EventHandler).invoke(second as TrackingEvent)
                return Unit
            }
            22 -> {
                val state = first as CallToActionState
                val checked = second as MutableState<Boolean>
                val onClick = state.onClick
                if (onClick != null) {
                    // onClick is optional; with no handler only the checked flag flips.
                    onClick.invoke()
                }
                // Flips the checked state after the click handler has run, so false becomes true
                // and true becomes false.
                checked.value = !checked.value
                return Unit
            }
            23 -> {
                val listener = first as View.OnClickListener?
                val callToActionView = second as CallToActionView
                // Unlike kind 19, no state is changed after the click; a null listener makes this
                // a no-op.
                listener?.onClick(callToActionView)
                return Unit
            }
            24 -> {
                val matcher = first as TvDeepLinkMatcher
                val config = second as DeepLinkConfig
                val builder = DeepLinkMatcher.Builder()
                val customBuilder = config.customBuilder
                val deepLinkCreator = matcher.deepLinkCreator
                // The config's custom builder gets the first chance to register entries on the
                // builder, before any of the default redirects and actions below are added.
                customBuilder.invoke(builder, deepLinkCreator)
                val baseUrls = config.baseUrls
                // Path segments come from the matcher's resource provider, while redirect targets
                // are read from the deep-link creator's own resource provider. The two sets can
                // differ.
                val resources = matcher.resourceProvider
                val serviceCodeUrlFilterFactory = matcher.serviceCodeUrlFilterFactory
                val serviceCodeUrlTransformerFactory = matcher.serviceCodeUrlTransformerFactory
                val billingPath = resources.billingPath
                val searchPath = resources.searchPath
                val privacyPath = resources.privacyPath
                val helpPath = resources.helpPath
                val parentalControlPath = resources.parentalControlPath
                val logoutPath = resources.logoutPath
                val devicesPath = resources.devicesPath
                val profilesPath = resources.profilesPath
                val pairingHomePath = resources.pairingHomePath
                val pairingPath = resources.pairingPath
                val loginPath = resources.loginPath
                val offersPath = resources.offersPath
                val settingsPath = resources.settingsPath
                val accountPath = resources.accountPath
                val supportPath = resources.supportPath
                // The clipId sanitizer, the serviceCodeUrl filter and the transformer are each
                // built once and shared by every base URL in the loop.
                val clipIdSanitizer = DeepLinkParamSanitizer(arrayOf("clipId"))
                val serviceCodeUrlFilter = DispatchCallback(8, arrayOf("serviceCodeUrl"), serviceCodeUrlFilterFactory)
                val serviceCodeUrlTransformer = DispatchCallback(9, arrayOf("serviceCodeUrl"), serviceCodeUrlTransformerFactory)
                // Each base URL gets the full set of redirects. With base B and live path L, the
                // live redirect pattern is B/{serviceCodeUrl}/L and its target is the main live
                // section for {serviceCodeUrl}.
                for (baseUrl in baseUrls) {
                    // The deep-link creator must be a DeepLinkCreatorImpl or this cast fails on
                    // the first base URL; with no base URLs, no cast is attempted.
                    val creator = deepLinkCreator as DeepLinkCreatorImpl
                    val creatorResources = creator.resourceProvider
                    builder.addRedirect(baseUrl, creator.homeUri().toString())
                    builder.addRedirect(baseUrl + "/{serviceCodeUrl}", creator.buildSectionUri("main", "service", "{serviceCodeUrl}").toString(), serviceCodeUrlFilter)
                    // Live links are the only redirects here that take both the filter and the
                    // transformer; the service and folder redirects take only the filter.
                    builder.addRedirect(baseUrl + "/{serviceCodeUrl}/" + resources.livePath, creator.buildSectionUri("main", "live", "{serviceCodeUrl}").toString(), serviceCodeUrlFilter, serviceCodeUrlTransformer)
                    builder.addRedirect(baseUrl + "/{serviceCodeUrl}/*-f_{folderCode}", creator.buildSectionUri("main", "folder", "{folderCode}").toString(), serviceCodeUrlFilter)
                    // The clipId variant of each program video or audio pattern has the same shape
                    // as its videoId or audioId counterpart. It is added first and maps to a clip_
                    // prefixed id with the sanitizer, while the counterpart maps the raw id.
                    builder.addRedirect(baseUrl + "/*-p_{programId}/video/*-c_{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdSanitizer)
                    builder.addRedirect(baseUrl + "/*-p_{programId}/audio/*-c_{clipId}", creator.buildSectionUri("main", "audio", "clip_{clipId}").toString(), clipIdSanitizer)
                    builder.addRedirect(baseUrl + "/*-p_{programId}/video/*-c_{videoId}", creator.buildSectionUri("main", "video", "{videoId}").toString())
                    builder.addRedirect(baseUrl + "/*-p_{programId}/audio/*-c_{audioId}", creator.buildSectionUri("main", "audio", "{audioId}").toString())
                    builder.addRedirect(baseUrl + "/*-p_{programId}/*-c_{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdSanitizer)
                    builder.addRedirect(baseUrl + "/*-p_{programId}/*-c_{videoId}", creator.buildSectionUri("main", "video", "{videoId}").toString())
                    builder.addRedirect(baseUrl + "/*-p_{programId}", creator.buildSectionUri("main", "program", "{programId}").toString())
                    builder.addRedirect(baseUrl + "/video/clip_{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdSanitizer)
                    builder.addRedirect(baseUrl + "/content/video/{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdSanitizer)
                    builder.addRedirect(baseUrl + "/audio/clip_{clipId}", creator.buildSectionUri("main", "audio", "clip_{clipId}").toString(), clipIdSanitizer)
                    builder.addRedirect(baseUrl + "/content/audio/{clipId}", creator.buildSectionUri("main", "audio", "clip_{clipId}").toString(), clipIdSanitizer)
                    // These targets are built by joining the creator's scheme, "://" and a
                    // resource path, then parsing the result as a Uri.
                    builder.addRedirect(baseUrl + "/" + accountPath, Uri.parse(creator.getScheme() + "://" + creatorResources.accountPath).toString())
                    builder.addRedirect(baseUrl + "/" + supportPath, Uri.parse(creator.getScheme() + "://" + creatorResources.supportPath).toString())
                    builder.addRedirect(baseUrl + "/" + settingsPath, Uri.parse(creator.getScheme() + "://" + creatorResources.settingsPath).toString())
                    builder.addRedirect(baseUrl + "/" + offersPath, creator.offersUri().toString())
                    builder.addRedirect(baseUrl + "/" + loginPath, creator.loginUri().toString())
                    builder.addRedirect(baseUrl + "/" + pairingPath + "/{pairingCode}", creator.buildContentUri("{pairingCode}").toString())
                    // The pairing home redirect passes null to buildContentUri, while the pairing
                    // path with a code passes the {pairingCode} placeholder.
                    builder.addRedirect(baseUrl + "/" + pairingHomePath, creator.buildContentUri(null).toString())
                    builder.addRedirect(baseUrl + "/" + profilesPath, Uri.parse(creator.getScheme() + "://" + creatorResources.profilesPath).toString())
                    builder.addRedirect(baseUrl + "/" + devicesPath, Uri.parse(creator.getScheme() + "://" + creatorResources.devicesPath).toString())
                    builder.addRedirect(baseUrl + "/" + logoutPath, creator.logoutUri().toString())
                    builder.addRedirect(baseUrl + "/" + parentalControlPath, Uri.parse(creator.getScheme() + "://" + creatorResources.parentalControlPath).toString())
                    builder.addRedirect(baseUrl + "/" + helpPath, creator.helpUri().toString())
                    builder.addRedirect(baseUrl + "/" + resources.legalPath, Uri.parse(creator.getScheme() + "://" + creatorResources.legalPath).toString())
                    builder.addRedirect(baseUrl + "/" + privacyPath, Uri.parse(creator.getScheme() + "://" + creatorResources.privacyPath).toString())
                    builder.addRedirect(baseUrl + "/" + searchPath, creator.searchUri().toString())
                    builder.addRedirect(baseUrl + "/" + billingPath, Uri.parse(creator.getScheme() + "://" + creatorResources.billingPath).toString())
                    builder.addRedirect(baseUrl + "/" + resources.offersAlternatePath, creator.offersUri().toString())
                    builder.addRedirect(baseUrl + "/" + resources.loginAlternatePath, creator.loginUri().toString())
                    builder.addRedirect(baseUrl + "/{serviceCodeUrl}/" + resources.liveAlternatePath, creator.buildSectionUri("main", "live", "{serviceCodeUrl}").toString(), serviceCodeUrlFilter, serviceCodeUrlTransformer)
                    // Any path below the support path redirects to the help URI, while the bare
                    // support path goes to the support screen.
                    builder.addRedirect(baseUrl + "/" + supportPath + "/*", creator.helpUri().toString())
                }
                // Actions are registered once per configured scheme, so N schemes give N copies of
                // every action pattern.
                for (scheme in config.schemes) {
                    builder.addAction(scheme + "://" + supportPath, DeepLinkAction(10))
                    builder.addAction(scheme + "://" + resources.catalogPath, DeepLinkAction(11))
                    builder.addAction(scheme + "://" + helpPath, DeepLinkAction(12))
                    builder.addAction(scheme + "://" + resources.channelsPath, DeepLinkAction(13))
                    val offerLinkHandler = matcher.offerLinkHandler
                    builder.addAction(scheme + "://" + resources.layoutPath + "/{section}/" + resources.layoutTypeSegment + "/{type}/" + resources.layoutIdSegment + "/{id}", TargetDeepLinkAction(12))
                    builder.addAction(scheme + "://" + accountPath, TargetDeepLinkAction(4))
                    builder.addAction(scheme + "://" + parentalControlPath, TargetDeepLinkAction(16))
                    builder.addAction(scheme + "://" + settingsPath, TargetDeepLinkAction(24))
                    builder.addAction(scheme + "://" + resources.homePath, TargetDeepLinkAction(25))
                    builder.addAction(scheme + "://" + resources.myListPath, TargetDeepLinkAction(26))
                    builder.addAction(scheme + "://" + offersPath, TargetDeepLinkAction(27))
                    builder.addAction(scheme + "://" + loginPath, TargetDeepLinkAction(28))
                    builder.addAction(scheme + "://" + resources.historyPath, TargetDeepLinkAction(29))
                    builder.addAction(scheme + "://" + resources.downloadsPath, DeepLinkAction(0))
                    builder.addAction(scheme + "://" + billingPath, TargetDeepLinkAction(22))
                    builder.addAction(scheme + "://" + resources.notificationsPath, DeepLinkAction(1))
                    builder.addAction(scheme + "://" + searchPath, DeepLinkAction(2))
                    builder.addAction(scheme + "://" + resources.languagePath, DeepLinkAction(3))
                    builder.addAction(scheme + "://" + logoutPath, DeepLinkAction(4))
                    builder.addAction(scheme + "://" + devicesPath, DeepLinkAction(5))
                    builder.addAction(scheme + "://" + resources.cookiesPath, DeepLinkAction(6))
                    builder.addAction(scheme + "://" + resources.termsPath, DeepLinkAction(7))
                    builder.addAction(scheme + "://" + resources.faqPath, TargetDeepLinkAction(3))
                    // Offer and premium offer links share the same offer handler and differ only
                    // in the mapper's second argument, 0 or 1.
                    builder.addAction(scheme + "://" + resources.offerPath + "/{offerCode}", OfferDeepLinkMapper(offerLinkHandler, 0))
                    builder.addAction(scheme + "://" + resources.subscriptionPath, TargetDeepLinkAction(5))
                    builder.addAction(scheme + "://" + profilesPath, TargetDeepLinkAction(6))
                    builder.addAction(scheme + "://" + pairingPath + "/{pairingCode}", TargetDeepLinkAction(7))
                    builder.addAction(scheme + "://" + pairingHomePath, TargetDeepLinkAction(8))
                    builder.addAction(scheme + "://" + privacyPath, TargetDeepLinkAction(9))
                    builder.addAction(scheme + "://" + resources.consentPath, TargetDeepLinkAction(10))
                    builder.addAction(scheme + "://" + resources.onboardingPath, TargetDeepLinkAction(11))
                    builder.addAction(scheme + "://" + resources.registerPath, TargetDeepLinkAction(13))
                    builder.addAction(scheme + "://" + resources.passwordPath, TargetDeepLinkAction(14))
                    builder.addAction(scheme + "://" + resources.emailPath, TargetDeepLinkAction(15))
                    builder.addAction(scheme + "://" + resources.premiumOfferPath + "/{offerCode}", OfferDeepLinkMapper(offerLinkHandler, 1))
                    builder.addAction(scheme + "://" + resources.pairingCodePath + "/{pairingCode}", TargetDeepLinkAction(17))
                    builder.addAction(scheme + "://" + resources.pinPath, TargetDeepLinkAction(18))
                    builder.addAction(scheme + "://" + resources.playerPath, TargetDeepLinkAction(19))
                    builder.addAction(scheme + "://" + resources.epgPath, TargetDeepLinkAction(20))
                    builder.addAction(scheme + "://" + resources.aboutPath, TargetDeepLinkAction(21))
                    builder.addAction(scheme + "://" + resources.targetPath + "/{section}/" + resources.targetTypeSegment + "/{type}/" + resources.targetIdSegment + "/{id}", TargetDeepLinkAction(23))
                    // The wildcard pattern is added last for each scheme, after every specific
                    // path.
                    builder.addAction(scheme + "://*", TargetDeepLinkAction(2))
                }
                // The matcher is built from the builder's accumulated actions and redirects plus
                // its fallback URI.
                return DeepLinkMatcher(builder.actions, builder.redirects, builder.fallbackUri)
            }
            25 -> {
                val serialName = first as String
                val serializer = second as dv.f_2
                // Passes the serial name, an empty descriptor array and a wrapper built from the
                // captured serializer with argument 0.
                return Y1.g_2.t(serialName, fv.d_2.a, arrayOf<SerialDescriptor>(), dv.e_2(serializer, 0))
            }
            26 -> {
                val contentResolver = first as ContentResolver
                val observer = second as ContentObserver
                // Stops the captured observer from receiving content change callbacks from this
                // resolver.
                contentResolver.unregisterContentObserver(observer)
                return Unit
            }
            27 -> {
                val callback = first as ((NavigationEntry) -> Unit)?
                val entry = second as NavigationEntry
                if (callback != null) {
                    // A null callback means the navigation entry is silently ignored.
                    callback.invoke(entry)
                }
                return Unit
            }
            28 -> {
                val serializer = first as hv.G_2
                val serialName = second as String
                // A descriptor already held in b is returned as is; a new one is built only when b
                // is null.
                var descriptor: SerialDescriptor? = serializer.b
                if (descriptor == null) {
                    val enumValues = serializer.a
                    // The new descriptor is sized to the number of enum values, so an empty enum
                    // gives a descriptor with no elements.
                    val enumDescriptor = hv.F_2(serialName, enumValues.size)
                    descriptor = enumDescriptor
                    for (value in enumValues) {
                        // Adds one element per enum value, named by value.name in declaration
                        // order, always with false as the second argument.
                        enumDescriptor.b(value.name, false)
                    }
                }
                return descriptor
            }
            else -> {
                val serialName = first as String
                val serializer = second as hv.q0_2
                // Same call shape as kind 25, but with fv.z_2.a and a wrapper built by
                // androidx.room.b with argument 18.
                return Y1.g_2.t(serialName, fv.z_2.a, arrayOf<SerialDescriptor>(), androidx.room.b(serializer, 18))
            }
        }
    }

}
