package app.auth.step

/**
 * Marks every step of the authentication flow, so that the auth screen can react to each one.
 */
interface AuthStepContract
