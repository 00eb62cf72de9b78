/*
 * Supplies the app's cache directory on each call, creating it if missing and failing when
 * unavailable.
 */
package app.image

import android.content.Context
import java.io.File

class CacheDirProvider(
    @JvmField val context: Context
) : () -> File {
    override operator fun invoke(): File {
        val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
        cacheDir.mkdirs()
        return cacheDir
    }
}
