package app.config.loader

/**
 * Loads the app config into the config state store.
 */
interface ConfigLoader {
    /** Reloads the config and returns once the store holds a state. */
    suspend fun invalidateAll()
}
