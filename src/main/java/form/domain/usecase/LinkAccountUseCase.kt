package form.domain.usecase

/**
 * Links the account being signed in to an existing one.
 */
interface LinkAccountUseCase
