package analytics.tealium2

/**
 * Keeps whether the Tealium visitor id was reset; the default implementation stores it in the
 * app's SharedPreferences.
 */
interface TealiumVisitorIdResetStorage
