package app.form5

/**
 * Updates the profile of the signed-in account; the update calls are extensions on the
 * implementation.
 */
interface ProfileUpdateRepository
