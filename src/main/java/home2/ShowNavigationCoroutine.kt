package home2

import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeViewModel
import com.obnomex.shared.tv.feature.home.HomeFragment

/**
 * Callback for showing navigation.
 *
 * @param content Content to use.
 */
suspend fun HomeFragment.showNavigationCoroutine(
    content: HomeViewModel.State.Content,
) {
    // Only the navigation context and entry list of the content are passed on.
    showNavigation(content.context, content.navigation)
}
