package app.layout5

/**
 * Runs one kind of background action a loaded layout asks for; the consent override is the only
 * kind so far.
 */
interface BackgroundActionHandler {
    suspend fun runConsentOverride()
}
