package form.domain.usecase

/**
 * Submits the code that verifies a new e-mail address.
 */
interface SubmitEmailVerificationCodeFormUseCase
