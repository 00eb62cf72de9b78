/*
 * Dispatches one untyped value to a home activity handler picked by the index fixed at
 * construction; 0 expects a view state, and any other index expects a navigation event.
 */
package home2

import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeViewState
import com.obnomex.shared.tv.feature.home.HomeActivity

/**
 * Callback for home activity
 *
 * @param index Selects which handler runs.
 */
class HomeActivityCallback(
    private val activity: HomeActivity,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the value is not a HomeViewState.
                val state = p1 as HomeViewState
                when (state) {
                    is HomeViewState.Navigate -> activity.showHome(state.request)
                }.apply { }
            }
            else -> activity.handleNavigationEvent(p1 as NavigationEvent)
        }
    }
}
