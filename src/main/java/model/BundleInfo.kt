package model

import java.io.InputStream
import java.util.zip.ZipFile

/**
 * A downloaded bundle archive (a zip file at [path]); its entries are read by file name.
 */
class BundleInfo(val path: String) {
    private val zipFile by lazy { ZipFile(path) }

    /** The stream of the entry named [fileName], or null when the archive has no such entry. */
    fun openStream(fileName: String): InputStream? =
        zipFile.getEntry(fileName)?.let { zipFile.getInputStream(it) }
}
