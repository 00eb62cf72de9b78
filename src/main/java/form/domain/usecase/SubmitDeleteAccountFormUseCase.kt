package form.domain.usecase

/**
 * Submits the delete account form.
 */
interface SubmitDeleteAccountFormUseCase
