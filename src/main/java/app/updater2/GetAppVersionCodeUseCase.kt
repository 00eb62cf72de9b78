package app.updater2

/**
 * Gives the version code of the installed app, which the updater compares with the configured ones.
 */
interface GetAppVersionCodeUseCase
