/*
 * Reloads a layout. It builds a LayoutInfo from the given content fields, filter, items and
 * source, then emits it wrapped in LoadLayout on the view model's layout block requests.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo
import app.time.Duration2
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel

class LayoutReloadEffect(
    val model: ZalraTiaViewModel,
    val contentId: String,
    val contentTitle: String,
    val contentSubtitle: String,
    val filter: Duration2,
    val items: List<*>?,
    val source: String,
) {
    suspend fun execute() {
        // Every reload allows the cache and turns off the favorites concurrent observer; the
        // fourth argument is passed by position.
        val layoutInfo = LayoutInfo(
            contentId = contentId,
            contentTitle = contentTitle,
            contentSubtitle = contentSubtitle,
            2,
            useCacheIfAvailable = true,
            filter = filter,
            items = items,
            useFavoritesConcurrentObserver = false,
            source = source,
        )
        model.layoutBlockRequests.emit(LoadLayout(layoutInfo))
    }
}
