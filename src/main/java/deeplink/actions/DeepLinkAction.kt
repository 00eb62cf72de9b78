package deeplink.actions

import com.obnomex.component.deeplink.domain.model.DeepLinkDestination

/**
 * The destination of one of the app's own deep link paths, selected by [kind] (the path's
 * resource name in TvDeepLinkMatcher's table). A path with no destination of its own leads to
 * Fallback, which the uri launcher reports as a link it cannot handle.
 */
class DeepLinkAction(val kind: Int) : (Map<String, String>) -> DeepLinkDestination {

    override fun invoke(parameters: Map<String, String>): DeepLinkDestination = when (kind) {
        // downloads
        0 -> DeepLinkDestination.Downloads
        // notifications
        1 -> DeepLinkDestination.NotificationCenter
        // search
        2 -> DeepLinkDestination.Search
        // cookies
        6 -> DeepLinkDestination.PrivacyPolicy.Cookies
        // terms
        7 -> DeepLinkDestination.LegalNotice
        // channels
        13 -> DeepLinkDestination.Lives
        // language (3), logout (4), devices (5), support (10), catalog (11), help (12)
        else -> DeepLinkDestination.Fallback
    }
}
