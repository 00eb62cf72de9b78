/*
 * Runs saveToFileUseCase with the server URL and file on the IO dispatcher. It then stores the
 * version and the bundle type in the bundle preferences through two separate edits. Finally it
 * gives BundleContentProvider the file path and sets its pending flag. Any Exception along the way
 * is reported and gives false. A failure after the save leaves the later steps undone.
 */
package com.obnomex.component.bundle.domain.usecase

import model.BundleInfo
import com.obnomex.component.bundle.managers.BundleSharedPreferencesManager
import com.obnomex.component.bundle.models.BundleType
import com.obnomex.component.bundle.provider.BundleContentProvider
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.obnomex.utils.logging.StackTraceTaggingPlan

class SaveNewBundleAndUpdateVersionUseCase @Inject constructor(
    private val saveToFileUseCase: SaveToFileUseCase,
    private val sharedPreferencesManager: BundleSharedPreferencesManager,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan
) {
    suspend fun saveBundle(imageServerUrl: String, bundleFile: File, version: Int): Boolean {
        try {
            // Save the bundle to the file
            withContext(Dispatchers.IO) {
                saveToFileUseCase(imageServerUrl, bundleFile)
            }

            // Update the version Shared Preferences
            sharedPreferencesManager.preferences()
                .edit()
                .putInt("version", version)
                .apply()

            // The type is stored as an ordinal, so reordering BundleType changes what stored
            // values mean. For example, 7-anydpi.zip stores SVG's ordinal, and 7-xhdpi.zip stores
            // PNG's.
            sharedPreferencesManager.preferences()
                .edit()
                .putInt(
                    "type",
                    (if (bundleFile.name.endsWith("anydpi.zip")) BundleType.SVG else BundleType.PNG).ordinal
                )
                .apply()
            BundleContentProvider.Companion.bundleInfo = BundleInfo(bundleFile.path)
            BundleContentProvider.Companion.pendingFlag = true
            return true
        } catch (throwable: Exception) {
            stackTraceTaggingPlan.trackError(throwable, emptyMap())
            return false
        }
    }
}
