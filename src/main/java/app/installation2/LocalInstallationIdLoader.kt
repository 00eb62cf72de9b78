/*
 * Returns an id kept in a file named INSTALLATION in the context's files directory. If the file is
 * absent, a random UUID is written as UTF-8 and returned. Otherwise the stored text is read back.
 */
package app.installation2

import com.obnomex.plugin.installationid.local.data.LocalInstallationIdSource
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.UUID

suspend fun loadInstallationId(installationIdSource: LocalInstallationIdSource): String {
    val outputFile = File(installationIdSource.context.filesDir, "INSTALLATION")
    var installationId: String
    if (!outputFile.exists()) {
        FileOutputStream(outputFile).use { it.write(UUID.randomUUID().toString().also { installationId = it }.toByteArray(Charsets.UTF_8)) }
        return installationId
    }
    // The whole file is read into one buffer and decoded as UTF-8, so the id is whatever text the
    // file holds.
    return RandomAccessFile(outputFile, "r").use {
        ByteArray(it.length().toInt()).also { bytes ->
            it.readFully(bytes)
        }
    }.toString(Charsets.UTF_8)
}
