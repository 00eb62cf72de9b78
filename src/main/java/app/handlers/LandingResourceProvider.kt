package app.handlers

/**
 * Gives the landing screen access to its resources.
 */
interface LandingResourceProvider
