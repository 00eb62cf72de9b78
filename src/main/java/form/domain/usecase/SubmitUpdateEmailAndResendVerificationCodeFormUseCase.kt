package form.domain.usecase

import io.reactivex.rxjava3.core.Maybe

/**
 * Submits a new e-mail address and sends its verification code again.
 */
interface SubmitUpdateEmailAndResendVerificationCodeFormUseCase {
    fun submitEmailVerificationCodeForm(values: List<*>): Maybe<FormSubmitState>
}
