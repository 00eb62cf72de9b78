package splash

/**
 * Marks the activity that hosts the splash screen.
 */
interface SplashHost
