package auth.register

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.register.RegisterViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Every emitted AuthStep is posted to authStepEvent, each wrapped in a new Event.
 */
class RegisterEventConsumer(val viewModel: RegisterViewModel) : Consumer<AuthStep> {
    override fun accept(authStep: AuthStep) {
        viewModel.authStepEvent.l(Event(authStep))
    }
}
