package form.domain.usecase

/**
 * Submits a new e-mail address and sends its verification code again.
 */
interface SubmitUpdateEmailAndResendVerificationCodeFormUseCase
