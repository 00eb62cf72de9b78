package login

/**
 * Signs the user in with e-mail and password.
 */
interface EmailLoginRepository
