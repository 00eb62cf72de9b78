package app.form5

/**
 * Gives the profile of the signed-in account.
 */
interface ProfileProvider
