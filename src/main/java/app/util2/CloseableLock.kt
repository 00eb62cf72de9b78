package app.util2

/**
 * The monitor that guards a ViewModelCloseableRegistry's closeables.
 */
class CloseableLock
