/*
 * Finishes a layout load. If a navigation request came with it, only that request is emitted and
 * the layout is neither logged nor shown. Otherwise the layout event is logged and ShowContent is
 * emitted on item requests.
 */
package app.layout.effects

import android.os.SystemClock
import app.layout.legacy.LayoutInfo
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel
import com.obnomex.component.navigation.presentation.NavigationRequest
import content.metadata.Layout

class LayoutNavigationEffect(
    val request: NavigationRequest?,
    val model: ZalraTiaViewModel,
    val layout: Layout,
    val layoutInfo: LayoutInfo,
) {
    suspend fun execute() {
        if (request != null) {
            model.navigationRequests.emit(request)
        } else {
            // The last argument is milliseconds since the model's start mark on the
            // elapsed-realtime clock, e.g. 5200 − 5000 = 200.
            model.taggingPlan.onLayoutEvent(
                layout,
                layoutInfo.contentId,
                layoutInfo.contentTitle,
                layoutInfo.contentSubtitle,
                SystemClock.elapsedRealtime() - model.startedAtElapsedRealtime,
            )

            model.itemRequests.emit(ShowContent(layout, layoutInfo))
        }
    }
}
