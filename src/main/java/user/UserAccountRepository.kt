package user

/**
 * Gives the user's account from the account server.
 */
interface UserAccountRepository
