/*
 * Stateless PairingState singleton; data object gives value equality and prints as "Idle".
 */
package pairing.state

data object Idle : PairingState()
