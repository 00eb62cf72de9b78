package form.domain.usecase

import io.reactivex.rxjava3.core.Maybe

/**
 * Submits the code that verifies a new e-mail address.
 */
interface SubmitEmailVerificationCodeFormUseCase {
    /**
     * Checks the code of the form's first restricted field, then saves the fields for the screen.
     */
    fun submit(screen: String, values: List<*>): Maybe<FormSubmitState>
}
