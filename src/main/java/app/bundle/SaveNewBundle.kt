/*
 * Adds a suspending shortcut on BundleRepository that passes the bundle UID, directory and version
 * code unchanged to saveNewBundleUseCase.saveBundle.
 */
package app.bundle

import com.obnomex.component.bundle.repository.BundleRepository
import java.io.File

suspend fun BundleRepository.saveNewBundle(bundleUid: String, bundleDirectory: File, versionCode: Int) =
    saveNewBundleUseCase.saveBundle(
        bundleUid = bundleUid,
        bundleDirectory = bundleDirectory,
        versionCode = versionCode
    )
