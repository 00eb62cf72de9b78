package app.login

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.login.LoginViewModel
import io.reactivex.rxjava3.functions.Consumer

class LoginResultConsumer(private val viewModel: LoginViewModel) : Consumer<AuthStep> {
    /**
     * Each login step reaches navigation wrapped in a new Event.
     */
    override fun accept(nextStep: AuthStep) {
        viewModel.navigationEvents.postValue(Event(nextStep))
    }
}
