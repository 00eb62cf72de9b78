/*
 * Turns one incoming value into a new screen state for the pairing fragment, choosing its handling
 * by classId. When classId is 0 the value is a navigation request: a request for the
 * terms-of-service destination first switches the state to PartnerAuth, then the request goes to
 * the nearest Navigator. Any other classId treats the value as a PairingTokenViewModel view state
 * and maps each state to a fragment state. Each state write is a compareAndSet loop on
 * fragment.stateFlow that re-reads the current value until the swap succeeds.
 */
package app.pairing4

import androidx.fragment.app.Fragment
import app.navigation3.Navigator
import com.obnomex.component.authentication.domain.TvAuthenticationModes
import com.obnomex.component.navigation.domain.TermsOfServiceDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.pairing.presentation.tv.AmazonLogin
import com.obnomex.feature.pairing.presentation.tv.Idle
import com.obnomex.feature.pairing.presentation.tv.LoadingFullScreen
import com.obnomex.feature.pairing.presentation.tv.Manual
import com.obnomex.feature.pairing.presentation.tv.PairingFragment
import com.obnomex.feature.pairing.presentation.tv.PartnerAuth
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingFullScreenLoading
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel

class PairingCallback(
    @JvmField val fragment: PairingFragment,
    val classId: Int,
) : (Any?) -> Any {
    /**
     * Both branches cast viewState without checking, so a value of the wrong type for the given
     * classId fails with a ClassCastException. Both branches return Unit.
     */
    override fun invoke(viewState: Any?): Any {
        val state = fragment.stateFlow;
        when (classId) {
            0 -> {
                val navigationRequest = viewState as NavigationRequest;
                // The state changes before navigation, so the fragment shows PartnerAuth even if
                // no Navigator is found below.
                if (navigationRequest is NavigationRequest.DestinationRequest && navigationRequest.destination == TermsOfServiceDestination) {
                    do {
                        val oldState = state.value;
                    } while (!state.compareAndSet(oldState, PartnerAuth));
                };
                var pairingFragment: Fragment? = fragment.parentFragment;
                var navigator: Navigator? = null;
                // Walks up the parent fragments and stops at the first one that is a Navigator, so
                // the closest host handles the request.
                while (pairingFragment != null) {
                    if (pairingFragment is Navigator) {
                        navigator = pairingFragment;
                        break;
                    };
                    pairingFragment = pairingFragment.parentFragment;
                };
                // Falls back to the hosting activity only when no parent fragment is a Navigator.
                if (navigator == null) {
                    val navigator2 = fragment.activity;
                    navigator = if (navigator2 is Navigator) navigator2 else null;
                };
                // With no Navigator in the fragments or the activity, the request is dropped
                // silently.
                if (navigator != null) {
                    navigator.navigate(navigationRequest);
                };
                return Unit;
            };
            else -> {
                val state2 = viewState as PairingTokenViewModel.ViewState;
                if (state2 is PairingTokenViewModel.ViewState.Initialized) {
                    do {
                        val oldState2 = state.value;
                    } while (!state.compareAndSet(oldState2, Idle));
                } else if (state2 is PairingTokenViewModel.ViewState.TokenRetrieved) {
                    val tokenRetrieved = state2;
                    // pairingData is stored before the state is chosen, because the token and
                    // QR-code states read their values from it.
                    fragment.pairingData = PairingFragment.TokenAndDeeplink(tokenRetrieved.token, tokenRetrieved.qrCodeDeepLink);
                    do {
                        val oldState3 = state.value;
                        val list = fragment.viewModel.uiState.value as List<*>;
                        // The first mode in the view model's list decides what is shown, and an
                        // empty list falls back to PAIRING_CODE. For example, [QR_CODE,
                        // PAIRING_CODE] leads to QrCodeState carrying the deeplink.
                        val tvAuthenticationModes = list.firstOrNull() as TvAuthenticationModes? ?: TvAuthenticationModes.PAIRING_CODE;
                    } while (!state.compareAndSet(oldState3, when (tvAuthenticationModes) {
                            TvAuthenticationModes.PAIRING_CODE -> PairingFragment.State.TokenState(fragment.pairingData.token);
                            TvAuthenticationModes.QR_CODE -> PairingFragment.State.QrCodeState(fragment.pairingData.deeplink);
                            TvAuthenticationModes.LOGIN_PASSWORD -> Manual;
                            TvAuthenticationModes.PARTNER_AUTH -> PartnerAuth;
                            TvAuthenticationModes.SOCIAL_AMAZON -> AmazonLogin;
                        }));
                } else if (state2 is PairingFullScreenLoading) {
                    do {
                        val oldState4 = state.value;
                    } while (!state.compareAndSet(oldState4, LoadingFullScreen));
                } else if (state2 is PairingTokenViewModel.ViewState.Error) {
                    do {
                        val oldState5 = state.value;
                    } while (!state.compareAndSet(oldState5, PairingFragment.State.ErrorState(state2.message)));
                } else {
                    // Any view state subtype not named above ends here with an exception.
                    throw NoWhenBranchMatchedException();
                };
                return Unit;
            };
        };
    }
}
