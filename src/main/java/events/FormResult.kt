/*
 * Models a form submission outcome where each case carries the underlying submit state, and only
 * Success narrows it to FormSubmitState.Success and adds the user.
 */
package events

import com.obnomex.utils.user.model.User
import form.domain.usecase.FormSubmitState

sealed class FormResult {
    abstract val formResult: FormSubmitState

    data class Success(val user: User, override val formResult: FormSubmitState.Success) : FormResult()

    data class Error(val error: Throwable, override val formResult: FormSubmitState) : FormResult()

    data class FieldError(val errorCode: String, override val formResult: FormSubmitState) : FormResult()
}
