/*
 * Resolves an incoming Uri to a DeepLink in two passes: at most one redirect rewrites the
 * query-free URI, then the first route whose regex matches builds the destination. The route's
 * handler receives the path values it captured merged with the original URI's query parameters.
 */
package deeplink

import android.net.Uri
import androidx.core.net.toUri
import servicecode.ServiceCodeUrlHandler as DispatchCallback
import app.sidesheet.removeNullValues
import com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository
import com.obnomex.component.deeplink.domain.model.DeepLink
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlTransformerFactory
import java.util.Locale

internal class DeepLinkResolverImpl(
    private val routes: List<Route>,
    private val redirects: List<UriRedirect>,
    private val hostParameterName: String?
) : DeepLinkResolver {

    /**
     * Collects redirects and routes in insertion order, and that order decides precedence in
     * resolve.
     */
    class Builder internal constructor() {
        private val routes = ArrayList<Route>()
        private val redirects = ArrayList<UriRedirect>()
        private var hostParameterName: String? = null

        fun addRedirect(
            fromPattern: String,
            toPattern: String,
            matcher: DeepLinkMatcher? = null,
            transformer: DispatchCallback? = null
        ) {
            redirects.add(UriRedirect(fromPattern, toPattern, transformer, matcher))
        }

        fun addRoute(uriPattern: String, handler: (Map<String, String>) -> DeepLinkDestination) {
            routes.add(Route(uriPattern.toUri(), null, handler))
        }

        fun build(): DeepLinkResolver = DeepLinkResolverImpl(routes, redirects, hostParameterName)
    }

    override fun resolve(uri: Uri): DeepLink? {
        var resolvedUri = uri.withoutQuery()
        for (redirect in redirects) {
            if (!redirect.fromRegex.matches(resolvedUri.withoutQuery().toString())) continue
            var redirectParameters = resolvedUri.matchParameters(redirect.fromParameterNames, redirect.fromRegex)
            // A missing condition counts as passing. A failing condition leaves the URI unchanged,
            // and the loop moves on to the next redirect.
            if (redirect.condition?.matches(resolvedUri, redirectParameters) != false) {
                // Each value whose key is in the transformer's target becomes the code of the
                // first configured service whose codeUrl equals it, ignoring case; otherwise the
                // value stays unchanged.
                redirect.transformer?.let { transformer ->
                    redirectParameters = redirectParameters.mapValues { (key, value) ->
                        // Replaces a service code URL by the code of the matching configured service
                        if (key !in transformer.target) value else ((transformer.payload as ServiceCodeUrlTransformerFactory).getServiceCodeFromCodeUrl.repository as BundleServiceConfigRepository)
                            .serviceConfig.value
                            ?.services
                            ?.firstOrNull { it.codeUrl.equals(value, ignoreCase = true) }
                            ?.code
                            ?: value
                    }
                }
                resolvedUri = redirect.toUri.toString().let { template ->
                    redirectParameters.toList().fold(template) { result, parameter ->
                        String.format(Locale.ROOT, "\\{%s\\}", parameter.first).toRegex().replaceFirst(result, Regex.escapeReplacement(parameter.second))
                    }
                }.toUri()
                // Only the first applicable redirect is applied.
                break
            }
        }

        // Query values are read from the original uri. Opaque URIs are skipped because
        // getQueryParameterNames rejects them.
        val queryParameters = if (uri.isOpaque) emptyMap() else uri.queryParameterNames.associateWith(uri::getQueryParameter).removeNullValues()
        // If the query holds the named parameter, its value replaces everything after the scheme.
        hostParameterName?.takeIf(queryParameters::containsKey)?.let { resolvedUri = "${resolvedUri.scheme}://${queryParameters[it]}".toUri() }

        val route = routes.firstOrNull { it.pathRegex.matches(resolvedUri.withoutQuery().toString()) } ?: return null
        val parameters = resolvedUri.matchParameters(route.parameterNames, route.pathRegex)
        // Only the first matching route is tried, so a failing condition here returns null rather
        // than falling through to later routes.
        if (route.condition?.matches(resolvedUri, parameters) == false) return null

        // On a clash, query values override path values of the same name, because the right-hand
        // map wins in plus.
        return DeepLink(
            resolvedUri,
            uri,
            route.handler(parameters + queryParameters)
        )
    }
}
