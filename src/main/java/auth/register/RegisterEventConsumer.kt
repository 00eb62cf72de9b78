package auth.register

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.register.RegisterViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Every emitted AuthStep is posted to the view model's navigation (mutableNavigation), each wrapped
 * in a new Event.
 */
class RegisterEventConsumer(val viewModel: RegisterViewModel) : Consumer<AuthStep> {
    override fun accept(authStep: AuthStep) {
        viewModel.mutableNavigation.postValue(Event(authStep))
    }
}
