package app.config3

/**
 * Tells the config loader when a config load is requested.
 */
interface ConfigLoadRequestNotifier
