package completeaccount

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.completeaccount.CompleteAccountViewModel
import xs.e_2

internal class CompleteAccountResultHandler(private val viewModel: CompleteAccountViewModel) :
    e_2<AuthStep> {
    override fun accept(authStep: AuthStep) {
        // Each accepted step replaces the current _nextStep value with a new Event.
        viewModel._nextStep.value = Event(authStep)
    }
}
