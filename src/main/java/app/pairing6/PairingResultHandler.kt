/*
 * Turns pairing outcomes into view-model effects, choosing the behaviour by caseIndex. Case 0
 * signs in the found user and reports success. Case 1 tags a missing user and shows an error. Any
 * other index treats the value as a TermsError and either navigates to the terms of service or
 * shows a formatted error. The handler's result comes from the chosen branch.
 */
package app.pairing6

import app.auth.step.SuccessStep
import app.network.UserConnector
import event.Event
import app.terms.TermsError
import com.obnomex.utils.user.model.User
import com.obnomex.component.navigation.domain.TermsOfServiceDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.pairing.presentation.tv.provider.AndroidPairingTokenResourceProvider
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel

class PairingResultHandler(
    private val viewModel: PairingTokenViewModel,
    private val caseIndex: Int,
) : (Any) -> Any {

    /**
     * caseIndex is fixed at construction, so each instance always takes the same branch; the type
     * of value must fit that branch.
     */
    override fun invoke(value: Any): Any {
        return when (caseIndex) {
            0 -> {  // onSuccess logic for findPairedUserById
                // A value that is not a User throws ClassCastException here.
                val user = value as User
                // The paired user becomes the signed-in user (the pairing user connector's createRequest);
                // once done, the success is tagged and the screen is told (the merged DispatchCallback's kind 18).
                (viewModel.authenticationRepository as UserConnector).createRequest(user)
                    .subscribe {
                        viewModel.pairingAuthenticationTaggingPlan.reportPairingSuccess(user, viewModel.currentMethod, viewModel.token)
                        viewModel.loadingState.postValue(Event(SuccessStep))
                    }
                    .also {
                        // The handle from subscribe is stored in viewModel.countdownTimer, and
                        // since also returns it, it is also this branch's result.
                        viewModel.countdownTimer.add(it)
                    }
            }
            1 -> {  // onFailure for findPairedUserById
                // The tag is the fixed text "PairingUserNotFoundException", whatever failure value
                // was passed in.
                viewModel.pairingAuthenticationTaggingPlan.showTitle("PairingUserNotFoundException")
                viewModel.viewStateEvents.value = Event(
                    PairingTokenViewModel.ViewState.Error(
                        (viewModel.resourceProvider as AndroidPairingTokenResourceProvider).context.getString(2132018187)
                    )
                )
                // Returning Unit explicitly gives the branch a value, because the when is used as
                // the Any result.
                Unit
            }
            else -> {  // terms of service error
                // Only TermsNotAccepted leads to the terms screen; every other TermsError falls
                // through to the generic error message below.
                if (value as TermsError == TermsError.TermsNotAccepted) {
                    viewModel.fullScreenState.value = Event(
                        NavigationRequest.DestinationRequest(TermsOfServiceDestination)
                    )
                } else {
                    val context = (viewModel.resourceProvider as AndroidPairingTokenResourceProvider).context
                    // The error text is a format string filled with two arguments: another
                    // resource string and the literal "DT-005".
                    viewModel.viewStateEvents.value = Event(
                        PairingTokenViewModel.ViewState.Error(
                            context.getString(
                                2132018188,
                                context.getString(2132017292),
                                "DT-005"
                            )
                        )
                    )
                }
                Unit
            }
        }
    }
}
