/*
 * Takes each AuthStep delivered to this RxJava consumer and publishes it, wrapped in an Event, as
 * the view model's next-step value.
 */
package completeaccount

import app.auth.step.AuthStep
import event.Event
import com.obnomex.feature.authentication.presentation.completeaccount.CompleteAccountViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class CompleteAccountResultHandler(private val viewModel: CompleteAccountViewModel) :
    Consumer<AuthStep> {
    override fun accept(authStep: AuthStep) {
        viewModel._nextStep.value = Event(authStep)
    }
}
