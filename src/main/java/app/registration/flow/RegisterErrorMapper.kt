package app.registration.flow

import app.account2.AccountCreationResult
import app.error3.ErrorWithTitle
import form.domain.usecase.FormSubmitState

import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.feature.authentication.domain.register.usecase.RegisterUseCase
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField

import us.s_2

import xs.f_2

/**
 * Maps every error to an s_2 built by s_2.e; no branch yields a success.
 */
internal class RegisterErrorMapper : f_2<Throwable, s_2<AccountCreationResult>> {
    override fun apply(e: Throwable): s_2<AccountCreationResult> {
        return if (e is AccountException) {
            // Any ErrorWithTitle among the validation errors marks the account as already
            // existing. Otherwise the error code is kept as a field error.
            if (e.validationErrors.any { it is ErrorWithTitle }) s_2.e(
                AccountCreationResult.AccountAlreadyExistsError(
                    useCase.throwableMapper.mapToFormError(
                        e,
                        events
                    )
                )
            ) else s_2.e(
                AccountCreationResult.AccountFieldErrorResult(
                    e.errorCode,
                    useCase.throwableMapper.mapToFormError(e, events)
                )
            )
        } else {
            // Errors that are not an AccountException carry no form error; only the throwable is
            // kept.
            s_2.e(
                AccountCreationResult.AccountErrorResult(
                    e,
                    FormSubmitState.Error(null)
                )
            )
        }
    }

    private val useCase: RegisterUseCase
    private val events: List<ProfileField<*>>

    constructor(useCase: RegisterUseCase, events: List<ProfileField<*>>) {
        this.useCase = useCase
        this.events = events
    }
}
