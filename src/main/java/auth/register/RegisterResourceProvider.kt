package auth.register

/**
 * Gives the texts of the registration form.
 */
interface RegisterResourceProvider
