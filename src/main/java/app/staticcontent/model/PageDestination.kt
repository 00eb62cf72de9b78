/*
 * A sealed choice of page target: a web view by URL, or static content by page id.
 */
package app.staticcontent.model

import com.obnomex.feature.staticcontent.data.StaticContentPageId

sealed class PageDestination {

    data class WebView(val url: String) : PageDestination()

    data class StaticContent(val pageID: StaticContentPageId) : PageDestination()
}
