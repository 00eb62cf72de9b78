package feature.authentication.emailvalidation

import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel
import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment
import emailvalidation.presentation.EmailValidationState
import kotlinx.coroutines.flow.FlowCollector

/** Shows each state of the view model through [uiCollector]; suspends while the state flow lasts. */
suspend fun EmailValidationViewModel.observeEmailValidationState(uiCollector: FlowCollector<EmailValidationState>) {
    state.collect(uiCollector)
}

/**
 * Hands each next step the view model sends on its effects (after a check) to the screen, which acts on it as on its
 * other steps; suspends while the flow lasts.
 */
suspend fun EmailValidationViewModel.collectEmailValidationEvents(fragment: EmailValidationFragment) {
    effectFlow.collect { step -> fragment.nextStepObserver.onChanged(step) }
}
