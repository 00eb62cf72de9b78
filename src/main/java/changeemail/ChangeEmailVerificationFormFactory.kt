package changeemail

/**
 * Builds the form that checks the code sent to the new e-mail address.
 */
interface ChangeEmailVerificationFormFactory
