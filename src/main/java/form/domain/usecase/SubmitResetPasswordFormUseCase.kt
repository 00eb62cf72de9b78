package form.domain.usecase

/**
 * Submits the reset password form.
 */
interface SubmitResetPasswordFormUseCase
