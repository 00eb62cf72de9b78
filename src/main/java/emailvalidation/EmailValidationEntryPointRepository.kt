package emailvalidation

/**
 * Tells where the email validation flow can start.
 */
interface EmailValidationEntryPointRepository
