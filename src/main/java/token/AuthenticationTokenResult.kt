package token

/**
 * A signed authentication token and the time, in epoch seconds, it was signed at; both are sent
 * with the request they were made for.
 */
data class AuthenticationTokenResult(val token: String, val timestamp: String)
