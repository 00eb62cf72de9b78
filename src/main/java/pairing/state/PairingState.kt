/*
 * Sealed root of the pairing states, so a when over its subtypes can be checked for
 * exhaustiveness.
 */
package pairing.state

sealed class PairingState
