package alternativepairing

/**
 * How this device pairs: with the pairing code and QR code (DefaultPairing), or only through the
 * bound AlternativePairingMethod, which fetches no token.
 */
sealed interface PairingMode

data object DefaultPairing : PairingMode

data object AlternativePairing : PairingMode
