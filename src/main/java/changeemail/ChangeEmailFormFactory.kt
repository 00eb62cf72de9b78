package changeemail

/**
 * Builds the form that changes the account e-mail address.
 */
interface ChangeEmailFormFactory
