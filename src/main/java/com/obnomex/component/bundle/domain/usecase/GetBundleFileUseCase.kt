/*
 * Maps bundle names to files in the app's private "bundle" directory, which it gets from the
 * Context held by GetBundleDirectoryUseCase. getVersionedFile returns the plain archive if it
 * exists, otherwise the density-specific one.
 */
package com.obnomex.component.bundle.domain.usecase

import android.content.Context
import com.obnomex.component.bundle.models.DeviceDensity
import java.io.File
import java.util.Locale
import javax.inject.Inject

class GetBundleFileUseCase @Inject constructor(
    private val getBundleDirectory: GetBundleDirectoryUseCase
) {
    fun getFormattedFile(format: String, vararg args: Any): File {
        val directory = getBundleDirectory.context.getDir("bundle", Context.MODE_PRIVATE)
        if (directory != null && !directory.exists()) {
            directory.createNewFile()
        }
        // The name is formatted with the default locale. For example, "%d.zip" with 12 gives
        // 12.zip in that directory.
        return File(directory, format.format(Locale.getDefault(), *args))
    }

    // Falls back to the density-specific archive when the plain one is missing
    fun getVersionedFile(version: Int, density: DeviceDensity): File =
        getFormattedFile("%d.zip", version)
            .takeIf { it.exists() }
            ?: getFormattedFile("%d-%s.zip", version, density.density)
}
