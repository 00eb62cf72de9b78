package app.updater2

/**
 * Gives the version code of the Android OS, which the updater compares with the configured ones.
 */
interface GetOSVersionCodeUseCase
