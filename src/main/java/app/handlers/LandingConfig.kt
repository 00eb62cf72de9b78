package app.handlers

/**
 * Configuration of the landing screen; the implementation gives access to its resources.
 */
interface LandingConfig
