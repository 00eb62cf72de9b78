/*
 * Pairs a URI pattern with a handler, precomputing its placeholder names and an anchored regex
 * built from the query-free pattern.
 */
package deeplink

import android.net.Uri
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination

internal class Route(
    pattern: Uri,
    condition: DeepLinkMatcher?,
    val handler: (Map<String, String>) -> DeepLinkDestination
) : ConditionalRule(condition) {

    val parameterNames: List<String> = pattern.extractPlaceholderNames()
    val pathRegex: Regex = pattern.withoutQuery().buildPattern()
}
