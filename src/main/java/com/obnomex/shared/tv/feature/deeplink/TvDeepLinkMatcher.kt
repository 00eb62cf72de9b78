/*
 * Resolves deep link URIs for the TV app by delegating to a table that is built from
 * DeepLinkConfig on the first resolve. The table is filled in three passes: entries from the
 * config's custom builder, then redirects that rewrite each base URL's web paths into links made
 * by the deep link creator, then routes that bind each scheme's paths to actions or offer mappers.
 * Path names come from two resource providers: the injected one supplies the matched paths, and
 * the creator's own supplies several of the targets.
 */
package com.obnomex.shared.tv.feature.deeplink

import android.net.Uri
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.deeplink.domain.model.DeepLink
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlTransformerFactory
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink.DeepLinkParamSanitizer
import deeplink.DeepLinkResolver
import deeplink.DeepLinkResolverImpl
import deeplink.DigitsParamCondition
import deeplink.actions.DeepLinkAction
import deeplink.targets.TargetDeepLinkAction
import deeplink3.OfferDeepLinkMapper
import servicecode.ServiceCodeUrlHandler
import deeplink2.DeepLinkConfig
import javax.inject.Inject

/**
 * Also a DeepLinkResolver itself; the constructor only stores its dependencies, so nothing is read
 * from config until resolve runs.
 */
class TvDeepLinkMatcher @Inject constructor(
    config: DeepLinkConfig,
    private val creator: DeepLinkCreator,
    private val resourceProvider: DeepLinkResourceProvider,
    private val serviceCodeUrlFilterFactory: ServiceCodeUrlFilterFactory,
    private val serviceCodeUrlTransformerFactory: ServiceCodeUrlTransformerFactory,
    private val deepLinkParamSanitizer: DeepLinkParamSanitizer,
) :
    DeepLinkResolver {
    // Built on first use from the config and this matcher's dependencies
    private val matcher: DeepLinkResolver by lazy { config.make(this) }

    /**
     * Every call goes to the same table. Kotlin's default lazy is synchronized, so concurrent
     * first calls build it once; if building throws, that call fails and the next call tries
     * again.
     */
    override fun resolve(uri: Uri): DeepLink? = matcher.resolve(uri)

    /**
     * The deep link table: the custom builder's entries, then for each base URL the web redirects
     * into the app's own links, then for each scheme the actions that turn those links into
     * destinations.
     */
    private fun DeepLinkConfig.make(matcher: TvDeepLinkMatcher): DeepLinkResolver {
        val builder = DeepLinkResolverImpl.Builder()
        val deepLinkCreator = matcher.creator
        customBuilder.invoke(builder, deepLinkCreator)
        val resources = matcher.resourceProvider
        // Paths used by both passes are read once here; the rest, such as live, legal and catalog,
        // are read inline on each loop turn.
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
        // One condition on the clipId parameter, attached to each redirect whose target is a clip_
        // link.
        val clipIdCondition = DigitsParamCondition("clipId")
        // Two handlers over the same serviceCodeUrl parameter, one from the filter factory and one
        // from the transformer factory; the service and folder redirects take only the filter, and
        // the two live redirects take both, filter first.
        val serviceCodeUrlFilter = ServiceCodeUrlHandler(28, arrayOf("serviceCodeUrl"), matcher.serviceCodeUrlFilterFactory)
        val serviceCodeUrlTransformer = ServiceCodeUrlHandler(29, arrayOf("serviceCodeUrl"), matcher.serviceCodeUrlTransformerFactory)
        // Each base URL gets the same 35 redirects, so two base URLs give 70. The filters
        // and the clip id condition above are built once and shared by every base URL.
        for (baseUrl in baseUrls) {
            // The creator must be a DeepLinkCreatorImpl, or this cast throws while the table is
            // built, which makes the first resolve fail; with no base URLs it never runs.
            val creator = deepLinkCreator as DeepLinkCreatorImpl
            // Target paths below come from the creator's resource provider, while the matched
            // paths come from the injected one, so the two can differ.
            val creatorResources = creator.resourceProvider
            // The bare base URL opens the home link.
            builder.addRedirect(baseUrl, creator.homeUri().toString())
            // A single segment is taken as a service code; the target uses the same serviceCodeUrl
            // placeholder name.
            builder.addRedirect(baseUrl + "/{serviceCodeUrl}", creator.buildSectionUri("main", "service", "{serviceCodeUrl}").toString(), serviceCodeUrlFilter)
            // Live paths go through the filter and then the transformer on the captured service
            // code.
            builder.addRedirect(baseUrl + "/{serviceCodeUrl}/" + resources.livePath, creator.buildSectionUri("main", "live", "{serviceCodeUrl}").toString(), serviceCodeUrlFilter, serviceCodeUrlTransformer)
            // Paths whose second segment ends in -f_ followed by a folder code lead to the folder
            // section; the service filter applies here too.
            builder.addRedirect(baseUrl + "/{serviceCodeUrl}/*-f_{folderCode}", creator.buildSectionUri("main", "folder", "{folderCode}").toString(), serviceCodeUrlFilter)
            // The clipId and videoId patterns below match paths of the same shape. The
            // clipId forms carry the clip id condition and map to a "clip_" id, and they are
            // added before the plain videoId forms.
            builder.addRedirect(baseUrl + "/*-p_{programId}/video/*-c_{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/*-p_{programId}/audio/*-c_{clipId}", creator.buildSectionUri("main", "audio", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/*-p_{programId}/video/*-c_{videoId}", creator.buildSectionUri("main", "video", "{videoId}").toString())
            // The audio form names its parameter audioId but otherwise mirrors the video form
            // above it.
            builder.addRedirect(baseUrl + "/*-p_{programId}/audio/*-c_{audioId}", creator.buildSectionUri("main", "audio", "{audioId}").toString())
            // Program paths without a video or audio segment fall to the video section, again with
            // the clip form first.
            builder.addRedirect(baseUrl + "/*-p_{programId}/*-c_{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/*-p_{programId}/*-c_{videoId}", creator.buildSectionUri("main", "video", "{videoId}").toString())
            // The bare program path comes after all the longer program patterns.
            builder.addRedirect(baseUrl + "/*-p_{programId}", creator.buildSectionUri("main", "program", "{programId}").toString())
            // Clip links without a program: the clip_ prefix form and the content/ form lead to
            // the same clip target, first for video and then for audio.
            builder.addRedirect(baseUrl + "/video/clip_{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/content/video/{clipId}", creator.buildSectionUri("main", "video", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/audio/clip_{clipId}", creator.buildSectionUri("main", "audio", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/content/audio/{clipId}", creator.buildSectionUri("main", "audio", "clip_{clipId}").toString(), clipIdCondition)
            builder.addRedirect(baseUrl + "/" + accountPath, Uri.parse(creator.scheme + "://" + creatorResources.accountPath).toString())
            builder.addRedirect(baseUrl + "/" + supportPath, Uri.parse(creator.scheme + "://" + creatorResources.supportPath).toString())
            builder.addRedirect(baseUrl + "/" + settingsPath, Uri.parse(creator.scheme + "://" + creatorResources.settingsPath).toString())
            builder.addRedirect(baseUrl + "/" + offersPath, creator.offersUri().toString())
            builder.addRedirect(baseUrl + "/" + loginPath, creator.loginUri().toString())
            // The pairing code is carried into the content link; the bare pairing home path below
            // builds that link with null instead.
            builder.addRedirect(baseUrl + "/" + pairingPath + "/{pairingCode}", creator.buildContentUri("{pairingCode}").toString())
            builder.addRedirect(baseUrl + "/" + pairingHomePath, creator.buildContentUri(null).toString())
            builder.addRedirect(baseUrl + "/" + profilesPath, Uri.parse(creator.scheme + "://" + creatorResources.profilesPath).toString())
            builder.addRedirect(baseUrl + "/" + devicesPath, Uri.parse(creator.scheme + "://" + creatorResources.devicesPath).toString())
            builder.addRedirect(baseUrl + "/" + logoutPath, creator.logoutUri().toString())
            builder.addRedirect(baseUrl + "/" + parentalControlPath, Uri.parse(creator.scheme + "://" + creatorResources.parentalControlPath).toString())
            builder.addRedirect(baseUrl + "/" + helpPath, creator.helpUri().toString())
            builder.addRedirect(baseUrl + "/" + resources.legalPath, Uri.parse(creator.scheme + "://" + creatorResources.legalPath).toString())
            builder.addRedirect(baseUrl + "/" + privacyPath, Uri.parse(creator.scheme + "://" + creatorResources.privacyPath).toString())
            builder.addRedirect(baseUrl + "/" + searchPath, creator.searchUri().toString())
            builder.addRedirect(baseUrl + "/" + billingPath, Uri.parse(creator.scheme + "://" + creatorResources.billingPath).toString())
            // The alternate offer, login and live paths map to the same targets as their main
            // forms.
            builder.addRedirect(baseUrl + "/" + resources.offersAlternatePath, creator.offersUri().toString())
            builder.addRedirect(baseUrl + "/" + resources.loginAlternatePath, creator.loginUri().toString())
            builder.addRedirect(baseUrl + "/{serviceCodeUrl}/" + resources.liveAlternatePath, creator.buildSectionUri("main", "live", "{serviceCodeUrl}").toString(), serviceCodeUrlFilter, serviceCodeUrlTransformer)
            // Anything under the support path goes to help, while the exact support path above
            // keeps its own link.
            builder.addRedirect(baseUrl + "/" + supportPath + "/*", creator.helpUri().toString())
        }
        // Each scheme gets 42 routes. DeepLinkAction and TargetDeepLinkAction are different types,
        // so DeepLinkAction(12) on help and TargetDeepLinkAction(12) on the layout route are
        // separate actions that share only a number.
        for (scheme in schemes) {
            builder.addRoute(scheme + "://" + supportPath, DeepLinkAction(10))
            builder.addRoute(scheme + "://" + resources.catalogPath, DeepLinkAction(11))
            builder.addRoute(scheme + "://" + helpPath, DeepLinkAction(12))
            builder.addRoute(scheme + "://" + resources.channelsPath, DeepLinkAction(13))
            // Fetched once per scheme and shared by the two offer mappers, which differ only in
            // the number passed alongside it.
            val offerLinkHandler = matcher.deepLinkParamSanitizer
            // Three placeholders, section, type and id, separated by fixed segments taken from the
            // resources; the target route further down has the same shape under its own segments.
            builder.addRoute(scheme + "://" + resources.layoutPath + "/{section}/" + resources.layoutTypeSegment + "/{type}/" + resources.layoutIdSegment + "/{id}", TargetDeepLinkAction(12))
            builder.addRoute(scheme + "://" + accountPath, TargetDeepLinkAction(4))
            builder.addRoute(scheme + "://" + parentalControlPath, TargetDeepLinkAction(16))
            builder.addRoute(scheme + "://" + settingsPath, TargetDeepLinkAction(24))
            builder.addRoute(scheme + "://" + resources.homePath, TargetDeepLinkAction(25))
            builder.addRoute(scheme + "://" + resources.myListPath, TargetDeepLinkAction(26))
            builder.addRoute(scheme + "://" + offersPath, TargetDeepLinkAction(27))
            builder.addRoute(scheme + "://" + loginPath, TargetDeepLinkAction(28))
            builder.addRoute(scheme + "://" + resources.historyPath, TargetDeepLinkAction(29))
            builder.addRoute(scheme + "://" + resources.downloadsPath, DeepLinkAction(0))
            builder.addRoute(scheme + "://" + billingPath, TargetDeepLinkAction(22))
            builder.addRoute(scheme + "://" + resources.notificationsPath, DeepLinkAction(1))
            builder.addRoute(scheme + "://" + searchPath, DeepLinkAction(2))
            builder.addRoute(scheme + "://" + resources.languagePath, DeepLinkAction(3))
            builder.addRoute(scheme + "://" + logoutPath, DeepLinkAction(4))
            builder.addRoute(scheme + "://" + devicesPath, DeepLinkAction(5))
            builder.addRoute(scheme + "://" + resources.cookiesPath, DeepLinkAction(6))
            builder.addRoute(scheme + "://" + resources.termsPath, DeepLinkAction(7))
            builder.addRoute(scheme + "://" + resources.faqPath, TargetDeepLinkAction(3))
            // The offer code is captured from the path; this mapper and the premium one share the
            // sanitizer and take 0 and 1.
            builder.addRoute(scheme + "://" + resources.offerPath + "/{offerCode}", OfferDeepLinkMapper(offerLinkHandler, 0))
            builder.addRoute(scheme + "://" + resources.subscriptionPath, TargetDeepLinkAction(5))
            builder.addRoute(scheme + "://" + profilesPath, TargetDeepLinkAction(6))
            builder.addRoute(scheme + "://" + pairingPath + "/{pairingCode}", TargetDeepLinkAction(7))
            builder.addRoute(scheme + "://" + pairingHomePath, TargetDeepLinkAction(8))
            builder.addRoute(scheme + "://" + privacyPath, TargetDeepLinkAction(9))
            builder.addRoute(scheme + "://" + resources.consentPath, TargetDeepLinkAction(10))
            builder.addRoute(scheme + "://" + resources.onboardingPath, TargetDeepLinkAction(11))
            builder.addRoute(scheme + "://" + resources.registerPath, TargetDeepLinkAction(13))
            builder.addRoute(scheme + "://" + resources.passwordPath, TargetDeepLinkAction(14))
            builder.addRoute(scheme + "://" + resources.emailPath, TargetDeepLinkAction(15))
            builder.addRoute(scheme + "://" + resources.premiumOfferPath + "/{offerCode}", OfferDeepLinkMapper(offerLinkHandler, 1))
            builder.addRoute(scheme + "://" + resources.pairingCodePath + "/{pairingCode}", TargetDeepLinkAction(17))
            builder.addRoute(scheme + "://" + resources.pinPath, TargetDeepLinkAction(18))
            builder.addRoute(scheme + "://" + resources.playerPath, TargetDeepLinkAction(19))
            builder.addRoute(scheme + "://" + resources.epgPath, TargetDeepLinkAction(20))
            builder.addRoute(scheme + "://" + resources.aboutPath, TargetDeepLinkAction(21))
            builder.addRoute(scheme + "://" + resources.targetPath + "/{section}/" + resources.targetTypeSegment + "/{type}/" + resources.targetIdSegment + "/{id}", TargetDeepLinkAction(23))
            // The catch-all for any other path under the scheme is added last, after every
            // specific route of that scheme.
            builder.addRoute(scheme + "://*", TargetDeepLinkAction(2))
        }
        // The resolver takes whatever the builder collected, including the custom builder's
        // entries.
        return builder.build()
    }
}
