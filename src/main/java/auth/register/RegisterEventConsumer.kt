package auth.register

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.register.RegisterViewModel
import xs.e_2

/**
 * Every emitted AuthStep is posted to authStepEvent, each wrapped in a new Event.
 */
class RegisterEventConsumer(val viewModel: RegisterViewModel) : e_2<AuthStep> {
    override fun accept(authStep: AuthStep) {
        viewModel.authStepEvent.l(Event(authStep))
    }
}
