/*
 * Runs the home startup task once and navigates to the request it returns; a null result skips
 * navigation.
 */
package home

import com.obnomex.shared.common.feature.home.presentation.viewmodel.HomeActivityViewModel

class NavigationRequestCollector(
    val viewModel: HomeActivityViewModel,
) {

    suspend fun collect() {
        val request = viewModel.homeStartupTask.execute()
        if (request != null) {
            viewModel.navigate(request)
        }
    }
}
