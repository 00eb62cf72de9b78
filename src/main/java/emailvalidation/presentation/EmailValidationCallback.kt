/*
 * Adapts an RxJava Consumer to the email validation view model, so one class can act as both the
 * success handler and the error handler of a subscription.
 */
package emailvalidation.presentation

import app.auth.step.AuthStep
import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel
import event.Event
import io.reactivex.rxjava3.functions.Consumer

// Kind 0 publishes the next step, any other kind handles a failure.
internal class EmailValidationCallback(
    private val viewModel: EmailValidationViewModel,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 callback receives anything other
                // than an AuthStep.
                val nextStepUseCase = o as AuthStep
                viewModel.events.value =
                    Event(nextStepUseCase)
            }
            else -> {
                val error = o as Throwable
                // Throwables that are not Exceptions, such as Errors, are dropped without being
                // shown.
                if (error is Exception) {
                    viewModel.showError(error)
                }
            }
        }
    }
}
