package token

/**
 * Gives the token of the signed-in account for the services that need one.
 */
interface TokenProvider
