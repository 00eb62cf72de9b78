package app.account

/**
 * The account screens' configuration, bound in AuthenticationModule2.
 */
interface AccountConfig
