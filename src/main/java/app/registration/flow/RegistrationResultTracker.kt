/*
 * Consumer that sends each registration result to the submit use case's tagging plan. A success is
 * tracked as an email sign-up for the returned user. Error and FieldError are tracked as email
 * sign-up failures, and AccountAlreadyExistError produces no event.
 */
package app.registration.flow

import app.account2.AccountCreationResult

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl

import io.reactivex.rxjava3.functions.Consumer

internal class RegistrationResultTracker(submitUseCase: SubmitRegistrationFormUseCaseImpl) : Consumer<AccountCreationResult> {
    override fun accept(result: AccountCreationResult) {
        val tracker = submitUseCase.taggingPlan
        if (result is AccountCreationResult.Success) {
            tracker.trackSignUp(result.user, AuthenticationMethod.EMAIL)
        } else if (result is AccountCreationResult.AccountAlreadyExistError) {
            // Not tracked.
        } else if (result is AccountCreationResult.Error) {
            // The failure label is the error's simple class name; for example, an IOException
            // gives "IOException".
            tracker.trackSignUpFailure(result.error.javaClass.simpleName, AuthenticationMethod.EMAIL)
        } else {
            // Any result not matched above is cast to FieldError. Another subtype
            // would throw ClassCastException.
            val errorResult = result as AccountCreationResult.FieldError
            // Here the label is the string form of the field error's errorCode.
            tracker.trackSignUpFailure(errorResult.errorCode.toString(), AuthenticationMethod.EMAIL)
        }
    }

    private val submitUseCase: SubmitRegistrationFormUseCaseImpl

    init {
        this.submitUseCase = submitUseCase
    }
}
