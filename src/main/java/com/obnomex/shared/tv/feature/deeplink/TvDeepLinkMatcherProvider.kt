/*
 * Builds a deep-link matcher for the TV app by combining the routes and handlers from the injected
 * config with a fixed table of web-path routes and custom-scheme handlers. Each get() call starts
 * a fresh DeepLinkMatcherImpl.Builder and lets config.configure add its entries. It then adds
 * routes once per base URL and handlers once per scheme, and assembles a new matcher from the
 * builder's routes, handlers and sanitizers. Route targets are URI strings made by the creator, so
 * web paths are rewritten into app URIs, while path segments and scheme hosts come from the
 * resource provider.
 */
package com.obnomex.shared.tv.feature.deeplink

import deeplinkredirect.DeepLinkRedirectHandler
import servicecode.ServiceCodeUrlHandler
import deeplinkroute.DeepLinkRouteHandler
import deeplinkhandler.DeepLinkHandler
import deeplinkhandler.DeepLinkSanitizingHandler
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplinkmatcher.ClipIdParamRule
import deeplink.DeepLinkMatcher
import deeplinkmatcher.DeepLinkMatcherImpl
import deeplink.DeepLinkParamSanitizer
import deeplink2.DeepLinkConfig
import android.net.Uri
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlTransformerFactory
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * TV-specific [DeepLinkMatcher] provider.
 *
 * Adds routes for every base URL and handlers for every scheme of the injected [DeepLinkConfig].
 */
class TvDeepLinkMatcherProvider
    /**
     * Toothpick creates this through TvDeepLinkMatcherProvider__Factory, which passes the six
     * dependencies in this order; config is also read at construction for schemes and baseUrls,
     * the rest are used only inside get().
     */
    @Inject
    constructor(
        private val config: DeepLinkConfig,
        private val creator: DeepLinkCreator,
        private val resourceProvider: DeepLinkResourceProvider,
        private val serviceCodeUrlFilterFactory: ServiceCodeUrlFilterFactory,
        private val serviceCodeUrlTransformerFactory: ServiceCodeUrlTransformerFactory,
        private val deepLinkParamSanitizer: DeepLinkParamSanitizer,
    ) : Provider<DeepLinkMatcher> {
        // Read once at construction and iterated by get(), so an empty list just skips its loop:
        // no base URLs means no web routes from this class, no schemes means no handlers from it.
        private val schemes: List<String> = config.schemes
        private val baseUrls: List<String> = config.baseUrls

        // Makes 31 addRoute calls per base URL and 40 addHandler calls per scheme, so a config
        // with two base URLs and one scheme yields 62 route calls and 40 handler calls on top of
        // whatever config.configure added.
        override fun get(): DeepLinkMatcher {
            val builder = DeepLinkMatcherImpl.Builder()
            // Config entries go into the builder before any of the entries below, so they are
            // registered first.
            config.configure(builder, creator)

            // One rule instance, keyed on the clipId parameter, is shared by every clip route of
            // every base URL.
            val clipIdParamRule = ClipIdParamRule("clipId")
            // The filter and the transformer below are both keyed on the serviceCodeUrl parameter
            // and differ only in code and factory; the filter is the paramRule of every
            // service-code route, while the transformer is attached only to the two live routes.
            val serviceCodeUrlFilter =
                ServiceCodeUrlHandler(28, arrayOf("serviceCodeUrl"), serviceCodeUrlFilterFactory)
            val serviceCodeUrlTransformer =
                ServiceCodeUrlHandler(29, arrayOf("serviceCodeUrl"), serviceCodeUrlTransformerFactory)

            for (baseUrl in baseUrls) {
                // creator must be a DeepLinkCreatorImpl, otherwise this cast throws
                // ClassCastException on the first base URL; with an empty baseUrls list it never
                // runs.
                val creatorImpl = creator as DeepLinkCreatorImpl

                // 1. Home
                builder.addRoute(path = baseUrl, uri = creatorImpl.homeUri().toString())

                // 2. Main service screen (VOD)
                builder.addRoute(
                    path = "$baseUrl/{serviceCodeUrl}",
                    uri = creatorImpl.buildUri("main", "service", "{serviceCodeUrl}").toString(),
                    paramRule = serviceCodeUrlFilter,
                )

                // 3. Live page
                builder.addRoute(
                    path = "$baseUrl/{serviceCodeUrl}/${resourceProvider.liveSuffix}",
                    uri = creatorImpl.buildUri("main", "live", "{serviceCodeUrl}").toString(),
                    paramRule = serviceCodeUrlFilter,
                    paramTransformer = serviceCodeUrlTransformer,
                )

                // 4. Program folder
                builder.addRoute(
                    path = "$baseUrl/{serviceCodeUrl}/*-f_{folderCode}",
                    uri = creatorImpl.buildUri("main", "folder", "{folderCode}").toString(),
                    paramRule = serviceCodeUrlFilter,
                )

                // 5. Media reading (video/audio) -- more specific patterns first
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}/video/*-c_{clipId}",
                    uri = creatorImpl.buildUri("main", "video", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                // Same shape as the video clip route above with the segment audio; the {clipId}
                // placeholder is copied into an audio clip_ URI.
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}/audio/*-c_{clipId}",
                    uri = creatorImpl.buildUri("main", "audio", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                // Same path shape as the video clip route, registered after it with no param rule;
                // the captured id is named videoId and placed in the URI without the clip_ prefix.
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}/video/*-c_{videoId}",
                    uri = creatorImpl.buildUri("main", "video", "{videoId}").toString(),
                )
                // Audio counterpart of the route above: no rule, and {audioId} passes into the URI
                // unprefixed.
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}/audio/*-c_{audioId}",
                    uri = creatorImpl.buildUri("main", "audio", "{audioId}").toString(),
                )
                // 6. Clip (type-less, defaults to video)
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}/*-c_{clipId}",
                    uri = creatorImpl.buildUri("main", "video", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                // Type-less counterpart of the unprefixed video route: same path as the clip route
                // above but without a rule, mapped to a video URI.
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}/*-c_{videoId}",
                    uri = creatorImpl.buildUri("main", "video", "{videoId}").toString(),
                )
                // 7. Program
                builder.addRoute(
                    path = "$baseUrl/*-p_{programId}",
                    uri = creatorImpl.buildUri("main", "program", "{programId}").toString(),
                )
                // 8. Video/audio by clip
                builder.addRoute(
                    path = "$baseUrl/video/clip_{clipId}",
                    uri = creatorImpl.buildUri("main", "video", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                // Both this and the /video/clip_ route above map to the same clip_{clipId} video
                // URI; here the path has no clip_ prefix, so the target adds it.
                builder.addRoute(
                    path = "$baseUrl/content/video/{clipId}",
                    uri = creatorImpl.buildUri("main", "video", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                // Audio mirror of the two video clip routes above, again both checked by the
                // shared clipIdParamRule.
                builder.addRoute(
                    path = "$baseUrl/audio/clip_{clipId}",
                    uri = creatorImpl.buildUri("main", "audio", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                builder.addRoute(
                    path = "$baseUrl/content/audio/{clipId}",
                    uri = creatorImpl.buildUri("main", "audio", "clip_{clipId}").toString(),
                    paramRule = clipIdParamRule,
                )
                // 9. Navigation screens
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.homePath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.homePath}").toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.catalogPath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.catalogPath}").toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.searchPath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.searchPath}").toString(),
                )
                // Favorites, profile, pairing and notifications instead use the creator's
                // dedicated URI builders.
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.favoritesPath}",
                    uri = creatorImpl.favoritesUri().toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.profilePath}",
                    uri = creatorImpl.profileUri().toString(),
                )
                // The {pairingCode} placeholder is passed as the code argument so it lands in the
                // target URI; the root pairing route below passes null instead.
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.pairingPath}/{pairingCode}",
                    uri = creatorImpl.pairingUri("{pairingCode}").toString(),
                )
                // Pairing without a code
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.pairingRootPath}",
                    uri = creatorImpl.pairingUri(null).toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.helpPath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.helpPath}").toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.legalPath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.legalPath}").toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.supportPath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.supportPath}").toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.settingsPath}",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.settingsPath}").toString(),
                )
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.notificationsPath}",
                    uri = creatorImpl.notificationsUri().toString(),
                )
                builder.addRoute(path = "$baseUrl/${resourceProvider.tvGuidePath}", uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.tvGuidePath}").toString())
                builder.addRoute(path = "$baseUrl/${resourceProvider.channelsPath}", uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.channelsPath}").toString())
                // 10. Live alternative suffix
                builder.addRoute(
                    path = "$baseUrl/{serviceCodeUrl}/${resourceProvider.liveSuffixAlt}",
                    uri = creatorImpl.buildUri("main", "live", "{serviceCodeUrl}").toString(),
                    paramRule = serviceCodeUrlFilter,
                    paramTransformer = serviceCodeUrlTransformer,
                )
                // 11. Catalogue wildcard
                builder.addRoute(
                    path = "$baseUrl/${resourceProvider.catalogPath}/*",
                    uri = Uri.parse("${creatorImpl.scheme}://${creatorImpl.resourceProvider.allPath}").toString(),
                )
            }

            // Custom URI handlers
            for (scheme in schemes) {
                builder.addHandler("$scheme://${resourceProvider.catalogPath}", DeepLinkRedirectHandler(0))
                builder.addHandler("$scheme://${resourceProvider.castPath}", DeepLinkRedirectHandler(1))
                builder.addHandler("$scheme://${resourceProvider.allPath}", DeepLinkRedirectHandler(2))
                builder.addHandler("$scheme://${resourceProvider.shopPath}", DeepLinkRedirectHandler(3))
                // Three placeholders, section, type and id, are captured from alternating fixed
                // and variable segments; the sectionPathAlt key below repeats this with alternate
                // segment names.
                builder.addHandler(
                    "$scheme://${resourceProvider.sectionPath}/{section}/${resourceProvider.typePath}/{type}/" +
                        "${resourceProvider.idPath}/{id}",
                    DeepLinkHandler(5),
                )
                // Home, offers, help, both pairing keys and the fallback use DeepLinkRouteHandler;
                // the rest, apart from the redirect and sanitizing handlers, use DeepLinkHandler.
                builder.addHandler("$scheme://${resourceProvider.homePath}", DeepLinkRouteHandler(27))
                builder.addHandler("$scheme://${resourceProvider.supportPath}", DeepLinkHandler(8))
                builder.addHandler("$scheme://${resourceProvider.searchPath}", DeepLinkHandler(14))
                builder.addHandler("$scheme://${resourceProvider.loginPath}", DeepLinkHandler(16))
                builder.addHandler("$scheme://${resourceProvider.myListPath}", DeepLinkHandler(17))
                builder.addHandler("$scheme://${resourceProvider.favoritesPath}", DeepLinkHandler(18))
                builder.addHandler("$scheme://${resourceProvider.profilePath}", DeepLinkHandler(19))
                builder.addHandler("$scheme://${resourceProvider.logoutPath}", DeepLinkHandler(20))
                builder.addHandler("$scheme://${resourceProvider.registerPath}", DeepLinkHandler(21))
                builder.addHandler("$scheme://${resourceProvider.parentalControlPath}", DeepLinkHandler(15))
                builder.addHandler("$scheme://${resourceProvider.notificationsPath}", DeepLinkHandler(22))
                builder.addHandler("$scheme://${resourceProvider.privacyPath}", DeepLinkHandler(23))
                builder.addHandler("$scheme://${resourceProvider.cookiesPath}", DeepLinkHandler(24))
                builder.addHandler("$scheme://${resourceProvider.legalPath}", DeepLinkHandler(25))
                builder.addHandler("$scheme://${resourceProvider.accountPath}", DeepLinkHandler(26))
                builder.addHandler("$scheme://${resourceProvider.subscriptionsPath}", DeepLinkHandler(27))
                // Offer-code links, here and on offerPathAlt below, are the only ones given a
                // DeepLinkSanitizingHandler, which receives the injected deepLinkParamSanitizer.
                builder.addHandler(
                    "$scheme://${resourceProvider.offerPath}/{offerCode}",
                    DeepLinkSanitizingHandler(deepLinkParamSanitizer, 1),
                )
                builder.addHandler("$scheme://${resourceProvider.offersPath}", DeepLinkRouteHandler(25))
                builder.addHandler("$scheme://${resourceProvider.helpPath}", DeepLinkRouteHandler(26))
                // Pairing with and without a code both have handlers, matching the two pairing web
                // routes above; pairingPathAlt later adds a third key handled by DeepLinkHandler.
                builder.addHandler("$scheme://${resourceProvider.pairingPath}/{pairingCode}", DeepLinkRouteHandler(28))
                builder.addHandler("$scheme://${resourceProvider.pairingRootPath}", DeepLinkRouteHandler(29))
                builder.addHandler("$scheme://${resourceProvider.settingsPath}", DeepLinkHandler(0))
                builder.addHandler("$scheme://${resourceProvider.historyPath}", DeepLinkHandler(1))
                builder.addHandler("$scheme://${resourceProvider.bookmarksPath}", DeepLinkHandler(2))
                builder.addHandler("$scheme://${resourceProvider.devicesPath}", DeepLinkHandler(3))
                builder.addHandler("$scheme://${resourceProvider.contactPath}", DeepLinkHandler(4))
                builder.addHandler("$scheme://${resourceProvider.faqPath}", DeepLinkHandler(6))
                builder.addHandler(
                    "$scheme://${resourceProvider.offerPathAlt}/{offerCode}",
                    DeepLinkSanitizingHandler(deepLinkParamSanitizer, 0),
                )
                builder.addHandler("$scheme://${resourceProvider.pairingPathAlt}/{pairingCode}", DeepLinkHandler(7))
                builder.addHandler("$scheme://${resourceProvider.premiumPath}", DeepLinkHandler(9))
                builder.addHandler("$scheme://${resourceProvider.termsPath}", DeepLinkHandler(10))
                builder.addHandler("$scheme://${resourceProvider.aboutPath}", DeepLinkHandler(11))
                builder.addHandler("$scheme://${resourceProvider.deviceConsentPath}", DeepLinkHandler(12))
                builder.addHandler(
                    "$scheme://${resourceProvider.sectionPathAlt}/{section}/${resourceProvider.typePathAlt}/{type}/" +
                        "${resourceProvider.idPathAlt}/{id}",
                    DeepLinkHandler(13),
                )
                // Fallback for any other host of the scheme
                builder.addHandler("$scheme://*", DeepLinkRouteHandler(24))
            }

            // Only the builder's collected lists reach the matcher; the builder is not kept, so
            // each get() result is independent of earlier ones.
            return DeepLinkMatcherImpl(
                routes = builder.routes,
                handlers = builder.handlers,
                sanitizers = builder.sanitizers,
            )
        }
    }
