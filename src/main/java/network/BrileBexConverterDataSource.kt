package network

import app.core2.Result

/**
 * Converts an external (web) path into the path the Android app opens.
 */
interface BrileBexConverterDataSource {
    suspend fun resolveAndroidPath(path: String): Result<String>
}
