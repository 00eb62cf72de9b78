package changepassword

/**
 * Builds the form that changes the account password.
 */
interface ChangePasswordFormFactory
