package splash

/**
 * Marks the activity that listens to the splash screen.
 */
interface SplashListener
