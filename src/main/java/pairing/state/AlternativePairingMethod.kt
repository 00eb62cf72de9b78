package pairing.state

/**
 * Another way to pair this device than the pairing code.
 */
interface AlternativePairingMethod {
    val pairingMode: alternativepairing.PairingMode
}
