package app.account2

import form.domain.usecase.FormSubmitState
import com.obnomex.utils.user.model.User

/**
 * Every outcome carries a formResult, so the UI can bind the form whatever happened. Only Success
 * narrows it to FormSubmitState.Success. Callers can match exhaustively over the four subclasses.
 */
sealed class AccountCreationResult {
    abstract val formResult: FormSubmitState

    /**
     * Success the account has been created
     * @param user the created user
     * @param formResult the form Result to bind on the UI
     */
    data class Success(
        val user: User,
        override val formResult: FormSubmitState.Success
    ) : AccountCreationResult()


    /**
     * Account already exist
     * @param formResult the form Result to bind on the UI
     */
    data class AccountAlreadyExistError(
        override val formResult: FormSubmitState
    ) : AccountCreationResult()

    /**
     * The creation has failed with an error.
     * @param error the error that made the creation fail
     * @param formResult the form Result to bind on the UI
     */
    data class Error(
        val error: Throwable,
        override val formResult: FormSubmitState
    ) : AccountCreationResult()

    /**
     * A form field has been rejected.
     * @param errorCode the code of the field error
     * @param formResult the form Result to bind on the UI
     */
    data class FieldError(
        val errorCode:Int,
        override val formResult: FormSubmitState
    ) : AccountCreationResult()
}
