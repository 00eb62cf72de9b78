package deeplink2

import app.dispatch5.DispatchCallback
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink.DeepLinkMatcher

/**
 * The app's deep link setup: its own URI schemes (the first one builds the app's links), the web
 * base URLs redirected into the app, the web URL templates used to build shareable links, and a
 * block that adds the app's own routes to a [Builder].
 */
class DeepLinkConfig(
    val schemes: List<String>,
    val baseUrls: List<String>,
    val templateUrls: List<String>,
    val customBuilder: (Builder, DeepLinkCreator) -> Unit,
) {

    /** Runs [customBuilder] on [builder]. */
    fun configure(builder: Builder, creator: DeepLinkCreator) {
        customBuilder(builder, creator)
    }

    /** One web pattern and the app URI it leads to, guarded by [matcher] and mapped by [transformer]. */
    class Route(
        val fromPattern: String,
        val toPattern: String,
        val matcher: DeepLinkMatcher?,
        val transformer: DispatchCallback?,
    )

    /**
     * Collects routes in the order they are added; [valueKey] names the query parameter that
     * carries a deep link inside a web link.
     */
    class Builder {
        val routes = ArrayList<Route>()
        var valueKey: String? = null

        fun route(fromPattern: String, toPattern: String, matcher: DeepLinkMatcher?, transformer: DispatchCallback?) {
            routes.add(Route(fromPattern, toPattern, matcher, transformer))
        }
    }
}
