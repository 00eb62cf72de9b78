/*
 * Carries a network failure's message as an action result.
 */
package brilebex.continuation

data class NetworkError(val message: String) : ActionResult
