/*
 * Turns the view model's navigation events into navigation requests for the given fragment. An
 * OffersTarget opens the offers destination, and a LoginTarget opens the login destination with
 * the fragment's locked target. The handler is the activity when it is a Navigator. Otherwise it
 * is the first ancestor fragment that the filter accepts. When neither is found, the event is
 * dropped. Any other target value matches no branch and does nothing.
 */
package app.player5

import app.resources.icons.LoginTarget
import app.resources.icons.OffersTarget
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.navigation3.Navigator as NavigationRequestHandler
import kotlinx.coroutines.flow.collectLatest

class CollectAlsalorStateJob(
    private val fragment: AlsalorFragment,
) {
    public suspend fun run() {
        // collectLatest cancels the handling of an earlier event once a new one arrives. run
        // suspends until the flow ends or its scope is cancelled, and AlsalorFragment restarts it
        // each time the view reaches STARTED.
        fragment.viewModel.navigationEvents.collectLatest { target ->
            when (target) {
                OffersTarget -> {
                    val navigator = if (fragment.activity is NavigationRequestHandler) {
                        fragment.activity as NavigationRequestHandler
                    } else {
                        // Walks up from the direct parent, one parent at a time, and stops at the
                        // first null. For a fragment inside B inside A, this yields B and then A.
                        generateSequence(
                            seed = fragment.parentFragment,
                            nextFunction = OffersParentFragmentFinder.Companion.instance,
                        )
                            .filter { PlayerEventFilter.INSTANCE.invoke(it) as Boolean }
                            .firstOrNull() as NavigationRequestHandler?
                    }
                    // With no handler found, the safe call skips the navigation.
                    navigator?.navigate(
                        NavigationRequest.DestinationRequest(
                            OffersDestination(false, null),
                        ),
                    )
                }
                LoginTarget -> {
                    val navigator = if (fragment.activity is NavigationRequestHandler) {
                        fragment.activity as NavigationRequestHandler
                    } else {
                        generateSequence(
                            seed = fragment.parentFragment,
                            nextFunction = LoginParentFragmentFinder.Companion.instance,
                        )
                            .filter { PlayerEventFilterAlt.INSTANCE.invoke(it) as Boolean }
                            .firstOrNull() as NavigationRequestHandler?
                    }
                    // fragment.target comes from the arguments and throws if it is absent, so the
                    // login can lead back to the locked content.
                    navigator?.navigate(
                        NavigationRequest.DestinationRequest(
                            LoginDestination(
                                fragment.target,
                            ),
                        ),
                    )
                }
            }
        }
    }
}
