/*
 * Casts each received item to AuthStep and posts it, wrapped in an Event, to the view model's
 * messages.
 */
package linkaccount

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.linkaccount.LinkAccountViewModel
import io.reactivex.rxjava3.functions.Consumer

class NavigationConsumer(private val viewModel: LinkAccountViewModel) : Consumer<Any> {
    override fun accept(step: Any) {
        step as AuthStep
        viewModel.messages.postValue(Event(step))
    }
}
