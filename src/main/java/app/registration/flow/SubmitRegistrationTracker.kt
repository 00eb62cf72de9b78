/*
 * Consumer for the submit flow that sends events to the submit use case's tagging plan, choosing
 * the event from the mode given at construction.
 */
package app.registration.flow

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl

import io.reactivex.rxjava3.functions.Consumer

internal class SubmitRegistrationTracker(
    submitUseCase: SubmitRegistrationFormUseCaseImpl,
    private val mode: Int
) : Consumer<Any> {
    override fun accept(o: Any) {
        // Mode 0 receives the error, any other mode the subscription.
        if (mode != 0) {
            // In this mode the incoming object is ignored and trackLogout is called.
            submitUseCase.taggingPlan.trackLogout()
        } else {
            // The object must be a Throwable, and its simple class name becomes the email sign-up
            // failure label.
            submitUseCase.taggingPlan.trackSignUpFailure(
                (o as Throwable).javaClass.simpleName,
                AuthenticationMethod.EMAIL
            )
        }
    }

    private val submitUseCase: SubmitRegistrationFormUseCaseImpl

    init {
        this.submitUseCase = submitUseCase
    }
}
