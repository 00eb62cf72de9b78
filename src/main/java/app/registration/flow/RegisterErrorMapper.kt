/*
 * Turns a registration Throwable into a Single of AccountCreationResult. Each branch returns
 * Single.just, so the failure becomes a result value, not an error signal. For an
 * AccountException, the form error is built by the use case's throwableMapper from the exception
 * and the events field list.
 */
package app.registration.flow

import app.account2.AccountCreationResult
import app.error3.ErrorWithTitle
import form.domain.usecase.FormSubmitState

import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.feature.authentication.domain.register.usecase.RegisterUseCase
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.functions.Function

/**
 * Maps every error to an Single built by Single.e; no branch yields a success.
 */
internal class RegisterErrorMapper : Function<Throwable, Single<AccountCreationResult>> {
    override fun apply(e: Throwable): Single<AccountCreationResult> {
        return if (e is AccountException) {
            // One ErrorWithTitle anywhere in validationErrors is enough to pick
            // AccountAlreadyExistError. An empty list makes any() false, which leads to FieldError
            // with the exception's errorCode.
            if (e.validationErrors.any { it is ErrorWithTitle }) Single.just(
                AccountCreationResult.AccountAlreadyExistError(
                    useCase.throwableMapper.mapToFormError(
                        e,
                        events
                    )
                )
            ) else Single.just(
                AccountCreationResult.FieldError(
                    e.errorCode,
                    useCase.throwableMapper.mapToFormError(e, events)
                )
            )
        } else {
            // Exceptions other than AccountException keep the original Throwable, with a form
            // state of FormSubmitState.Error(null).
            Single.just(
                AccountCreationResult.Error(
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
