package command.result

/**
 * Gives the splash task runner the root of the splash task tree.
 */
interface RootSplashNodeFactory
