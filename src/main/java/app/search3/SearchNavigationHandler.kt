package app.search3

import app.common.ThemeUtils
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.search.presentation.tv.SearchFragment
import event.Event
import app.navigation3.NavigationGuard
import app.tornado.list.RecyclerViewStateHolder

/**
 * Mode 0 hands a navigation request to the parent [NavigationGuard]; any other mode
 * creates a new results state registry when the received event has not been handled yet.
 */
class SearchNavigationHandler(
    private val fragment: SearchFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                val request = p1 as NavigationRequest
                // With no parent guard the request is dropped, and the result of canHandle is
                // ignored.
                ThemeUtils.findParent(fragment, NavigationGuard::class.java)?.canHandle(request)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val event = p1 as Event<Unit>
                // Only a non-null content creates a new registry.
                if (event.getContentIfNotHandled() != null) {
                    // The count is incremented before use, giving keys such as
                    // "resultsStateRegistry1", then "resultsStateRegistry2".
                    val index = ++fragment.stateRegistryCount
                    fragment.resultsStateRegistry = RecyclerViewStateHolder(fragment, "resultsStateRegistry$index")
                }
            }
        }
        return Unit
    }
}
