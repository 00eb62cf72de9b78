package deeplink2

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink.DeepLinkResolverImpl

/**
 * The app's deep link setup: its own URI schemes (the first one builds the app's links) and the
 * web base URLs that are redirected into the app. [customBuilder] adds the app's own entries to
 * the deep link table ahead of the defaults; the app adds none.
 */
class DeepLinkConfig internal constructor(
    val schemes: List<String>,
    val baseUrls: List<String>,
    internal val customBuilder: (DeepLinkResolverImpl.Builder, DeepLinkCreator) -> Unit = { _, _ -> },
)
