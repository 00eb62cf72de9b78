/*
 * Holds the error text for an alternative pairing method; unlike Idle and Pending, it does not
 * extend PairingState.
 */
package pairing.state

data class AlternativePairingMethodError(val errorMessage: String)
