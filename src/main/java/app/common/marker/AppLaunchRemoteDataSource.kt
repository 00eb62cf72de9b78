package app.common.marker

/**
 * The AppLaunch values served remotely.
 */
interface AppLaunchRemoteDataSource
