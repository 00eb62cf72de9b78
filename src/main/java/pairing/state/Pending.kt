/*
 * Stateless PairingState singleton; data object gives value equality and prints as "Pending".
 */
package pairing.state

data object Pending : PairingState()
