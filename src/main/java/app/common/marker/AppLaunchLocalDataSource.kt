package app.common.marker

/**
 * The AppLaunch values bundled with the app.
 */
interface AppLaunchLocalDataSource {
    fun getAppLaunch(): Map<String, String>
}
