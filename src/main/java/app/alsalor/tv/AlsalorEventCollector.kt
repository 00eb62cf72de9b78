/*
 * Turns each navigation event from the dialog's view model into a navigation request and then
 * closes the dialog. Both branches follow the same order: mark a result, look up a Navigator from
 * the fragment, navigate if one was found, then dismiss.
 */
package app.alsalor.tv

import app.common.ThemeUtils
import app.navigation3.Navigator
import app.alsalor.NavigateToLogin
import app.alsalor.NavigateToOffers
import app.alsalor.AlsalorNavigationEvent
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.alsalor.presentation.tv.dialog.TvAlsalorModalViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectAlsalorEvents(fragment: TvAlsalorDialog): Unit {
    val vm: TvAlsalorModalViewModel = fragment.viewModel
    // collectLatest cancels the handler still running for an earlier event when a newer event
    // arrives.
    vm.navigationEvents.collectLatest { event: AlsalorNavigationEvent ->
        when (event) {
            NavigateToOffers -> {
                // Set before dismiss(), so the flag is already true when the dismissal runs.
                fragment.resultReceived = true
                val navigator = ThemeUtils.findOfType(fragment, Navigator::class.java)
                navigator?.navigate(NavigationRequest.DestinationRequest(OffersDestination(false, null)))
                fragment.dismiss()
            }
            NavigateToLogin -> {
                fragment.resultReceived = true
                val navigator = ThemeUtils.findOfType(fragment, Navigator::class.java)
                // Unlike offers, the login destination carries the fragment's target along.
                navigator?.navigate(NavigationRequest.DestinationRequest(LoginDestination(fragment.target)))
                fragment.dismiss()
            }
        }
    }
}
