/*
 * Precomputes a redirect: the query-free source gives placeholder names and a regex, while the
 * target keeps its {name} placeholders for the resolver to fill.
 */
package deeplink

import android.net.Uri
import androidx.core.net.toUri
import servicecode.ServiceCodeUrlHandler as DispatchCallback

internal class UriRedirect(
    fromPattern: String,
    toPattern: String,
    val transformer: DispatchCallback?,
    condition: DeepLinkMatcher?
) : ConditionalRule(condition) {

    private val fromUri: Uri = fromPattern.toUri().withoutQuery()
    val fromParameterNames: List<String> = fromUri.extractPlaceholderNames()
    val fromRegex: Regex = fromUri.buildPattern()

    val toUri: Uri = toPattern.toUri().withoutQuery()
}
