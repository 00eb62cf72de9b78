/*
 * Dispatches one untyped value to a home fragment handler picked by the fixed index: 0 handles an
 * event, 1 shows a state, and any other index navigates.
 */
package home2

import app.common.findOwner
import event.Event
import app.navigation3.Navigator
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeViewModel
import com.obnomex.shared.tv.feature.home.HomeFragment

/**
 * Callback for home fragment.
 *
 * @param index Selects which handler runs.
 */
class HomeFragmentCallback(
    private val fragment: HomeFragment,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> fragment.handleEvent(event = p1 as Event<HomeViewModel.Action>)
            1 -> fragment.showContent(state = p1 as HomeViewModel.State)
            else -> {
                val request = p1 as NavigationRequest
                // Nothing happens when no Navigator owner is found; otherwise focus is requested
                // on the holder's view before navigating.
                fragment.findOwner<Navigator>()?.apply {
                    fragment.holder?.view?.requestFocus()
                    navigate(request)
                }
            }
        }
    }
}
