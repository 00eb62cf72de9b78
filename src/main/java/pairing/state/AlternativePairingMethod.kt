package pairing.state

/**
 * Another way to pair this device than the pairing code.
 */
interface AlternativePairingMethod {
    val pairingMode: alternativepairing.PairingMode

    /**
     * Starts the alternative pairing. A failure holds an AlternativePairingMethodError.
     */
    suspend fun execute(): app.core2.Result<Unit>
}
