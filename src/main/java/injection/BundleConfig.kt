package injection

/**
 * The bundle settings read from the app launch config.
 */
interface BundleConfig
