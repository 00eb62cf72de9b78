package app.splash

/**
 * Gives the splash screen its platform resources.
 */
interface SplashResourceManager
