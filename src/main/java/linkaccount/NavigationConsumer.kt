package linkaccount

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.linkaccount.LinkAccountViewModel
import xs.e_2

class NavigationConsumer(private val viewModel: LinkAccountViewModel) : e_2<Any> {
    override fun accept(step: Any) {
        // Throws ClassCastException if anything other than an AuthStep arrives.
        step as AuthStep
        viewModel.messages.l(Event(step))
    }
}
