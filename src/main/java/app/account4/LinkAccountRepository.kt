package app.account4

/**
 * Links a login to an existing account after its password is checked.
 */
interface LinkAccountRepository
