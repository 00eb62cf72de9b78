package app.profile

/**
 * The app-side key under which the navigation store is bound for writing.
 */
interface NavigationStoreWriter
