/*
 * Keeps an asset bundle on disk for the version and screen density chosen by the app-launch
 * config, and publishes whether that bundle can be read. refreshBundle is the entry point: it
 * reads the config, picks a density, and checks whether a file for that version and density
 * already exists. If the file exists, it is handed to BundleContentProvider. Otherwise
 * prepareBundle removes the previous version's files when needed, and downloadBundle fetches the
 * zip while blocking the caller. The ready flag is set false before this work and set to the
 * outcome after it, in three places at once; openBundleStream then reads entries from the bundle
 * the provider holds.
 */
package com.obnomex.component.bundle.repository

import android.util.DisplayMetrics
import model.BundleInfo
import com.obnomex.component.bundle.domain.usecase.GetBundleFileUseCase
import com.obnomex.component.bundle.domain.usecase.RemoveOldBundlesUseCase
import com.obnomex.component.bundle.domain.usecase.SaveNewBundleAndUpdateVersionUseCase
import com.obnomex.component.bundle.inject.ApplaunchBundleConfig
import com.obnomex.component.bundle.managers.BundleDensityManager
import com.obnomex.component.bundle.managers.BundleSharedPreferencesManager
import com.obnomex.component.bundle.models.BundleType
import com.obnomex.component.bundle.models.DeviceDensity
import com.obnomex.component.bundle.provider.BundleContentProvider
import com.obnomex.component.config.domain.ConfigImpl
import kotlinx.coroutines.Dispatchers
import injection.BundleConfig
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import logging.errors.ErrorLogger
import com.jakewharton.rxrelay3.BehaviorRelay
import com.obnomex.utils.logging.StackTraceTaggingPlan

@Singleton
class BundleRepository @Inject constructor(
    private val bundleDensityManager: BundleDensityManager,
    private val bundleConfig: BundleConfig,
    private val bundleSharedPreferencesManager: BundleSharedPreferencesManager,
    private val saveNewBundleAndUpdateVersionUseCase: SaveNewBundleAndUpdateVersionUseCase,
    private val removeOldBundlesUseCase: RemoveOldBundlesUseCase,
    private val getBundleFileUseCase: GetBundleFileUseCase,
    private val bundleTaggingPlan: ErrorLogger,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
) {
    /**
     * Being a BehaviorRelay, it replays the latest readiness value to each new subscriber; it has
     * no value until the first refresh.
     */
    private val readySubject = BehaviorRelay.create<Boolean>()
    /**
     * Starts false, so collectors see "not ready" until a refresh succeeds.
     */
    private val readyStateFlow = MutableStateFlow(false)

    val readyState: StateFlow<Boolean> = readyStateFlow.asStateFlow()
    /**
     * Volatile, so threads other than the one running refreshBundle read the latest result without
     * locking.
     */
    @Volatile
    var bundleReady = false

    @Throws(IOException::class)
    fun prepareBundle(
        baseUrl: String,
        actualVersion: Int,
        svgEnabled: Boolean,
        currentBundleVersion: Int,
        currentBundleType: BundleType,
        density: DeviceDensity,
        newVersionFile: File
    ): Boolean {
        // Old files are removed when the config version is newer, or when the stored type does not
        // match the SVG setting. For example, stored version 3 with actual 4 clears them, and
        // stored 4 PNG with SVG now enabled clears them at the same version.
        if (actualVersion > currentBundleVersion ||
            currentBundleType == BundleType.PNG && svgEnabled ||
            currentBundleType == BundleType.SVG && !svgEnabled
        ) {
            // Delete the files of the current bundle for every density
            val oldBundleFiles = ArrayList<File>()
            // Every density is probed, because the stored version may have been saved under a
            // density other than the one now in use.
            for (oldDensity in DeviceDensity.entries) {
                val oldBundleFile = removeOldBundlesUseCase.getBundleFileUseCase.getVersionedFile(currentBundleVersion, oldDensity)
                if (oldBundleFile.exists()) {
                    oldBundleFiles.add(oldBundleFile)
                }
            }
            for (oldBundleFile in oldBundleFiles) {
                oldBundleFile.delete()
            }
        }
        // The download runs whether or not anything was deleted, and its result becomes the
        // method's result.
        return downloadBundle(baseUrl, actualVersion, density, newVersionFile)
    }

    /**
     * Both config reads happen before the ready flag is cleared and outside the try. If they fail,
     * the exception reaches the caller and the published state is left as it was.
     */
    fun refreshBundle(): Boolean {
        val actualVersion = ConfigImpl.getRequiredValue(
            ((bundleConfig as ApplaunchBundleConfig).config as ConfigImpl).getAppLaunchValues(),
            "bundleVersion"
        ).toInt()
        val baseUrl = ConfigImpl.getRequiredValue(
            (bundleConfig.config as ConfigImpl).getAppLaunchValues(),
            "bundleBaseUrl"
        )
        var newVersionFile: File? = null

        // Readiness is cleared first, so observers see false for the whole refresh and not a stale
        // true.
        readySubject.accept(false)
        readyStateFlow.value = false

        val svgEnabled = ((bundleConfig as ApplaunchBundleConfig).config as ConfigImpl)
            .getBooleanOrDefault("bundleSvgEnabled", false)
        // SVG bundles are density independent, PNG bundles follow the screen density
        val density = if (((bundleDensityManager.bundleConfig as ApplaunchBundleConfig).config as ConfigImpl)
                .getBooleanOrDefault("bundleSvgEnabled", false)
        ) {
            DeviceDensity.ANYDPI
        } else {
            // Only exact densityDpi constants are matched. DENSITY_MEDIUM (160) maps to MDPI,
            // while 480, and any in-between value not listed here, falls through to XXHDPI.
            when (bundleDensityManager.context.applicationContext.resources.displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM -> DeviceDensity.MDPI
                DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> DeviceDensity.HDPI
                DisplayMetrics.DENSITY_XHIGH -> DeviceDensity.XHDPI
                else -> DeviceDensity.XXHDPI
            }
        }

        var isReady: Boolean

        try {
            newVersionFile = getBundleFileUseCase.getVersionedFile(actualVersion, density)
            // A default of -1 means no bundle has been recorded, so any non-negative config
            // version counts as newer.
            val currentBundleVersion = bundleSharedPreferencesManager.preferences().getInt("version", -1)
            // The type is stored as an index into BundleType.entries; a missing key selects the
            // entry at index 0.
            val currentBundleType = BundleType.entries[bundleSharedPreferencesManager.preferences().getInt("type", 0)]
            // An existing file for this version and density is reused without a download and
            // published to the provider directly.
            if (newVersionFile.exists()) {
                val bundleInfo = BundleInfo(newVersionFile.path)
                BundleContentProvider.bundleInfo = bundleInfo
                isReady = true
                BundleContentProvider.pendingFlag = true
            } else {
                isReady = prepareBundle(
                    baseUrl,
                    actualVersion,
                    svgEnabled,
                    currentBundleVersion,
                    currentBundleType,
                    density,
                    newVersionFile
                )
            }
        } catch (t: Exception) {
            // Any failure in lookup, preparation or download lands here. The partial file is
            // deleted and all bundle preferences are cleared, so the stored version and type fall
            // back to their defaults on the next refresh. One download retry is then made.
            stackTraceTaggingPlan.trackError(t, emptyMap())
            newVersionFile?.delete()
            val editor = bundleSharedPreferencesManager.preferences().edit()
            editor.clear()
            editor.apply()
            isReady = try {
                val newerFile = getBundleFileUseCase.getVersionedFile(actualVersion, density)
                downloadBundle(baseUrl, actualVersion, density, newerFile)
            } catch (t: Exception) {
                // A failed retry is logged and reported as not ready, so refreshBundle itself does
                // not throw from this stage.
                stackTraceTaggingPlan.trackError(t, emptyMap())
                false
            }
        }
        // The same result goes to the relay, the flow and the volatile field, in that order.
        readySubject.accept(isReady)
        readyStateFlow.value = isReady
        bundleReady = isReady

        return bundleReady
    }

    /**
     * This never throws. A missing bundle or a missing entry becomes an IOException, so both cases
     * are logged with the file name and then return null.
     */
    fun openBundleStream(fileName: String): InputStream? {
        return try {
            BundleContentProvider.bundleInfo?.openStream(fileName)
                ?: throw IOException(
                    "File at path $fileName was requested but not found in bundle"
                )
        } catch (t: Throwable) {
            bundleTaggingPlan.logError(fileName, t)
            null
        }
    }

    fun downloadBundle(
        baseUrl: String,
        actualVersion: Int,
        density: DeviceDensity,
        newVersionFile: File
    ): Boolean {
        // Locale.US keeps the version digits ASCII on any device locale. With baseUrl "B", version
        // 12 and a density string "d", the result is "B/12/d.zip".
        val url = String.format(Locale.US, "%s/%d/%s.zip", baseUrl, actualVersion, density.density)
        // The caller's thread blocks until saveBundle returns, though the work runs on the IO
        // dispatcher.
        return runBlocking(Dispatchers.IO) {
            saveNewBundleAndUpdateVersionUseCase.saveBundle(url, newVersionFile, actualVersion)
        }
    }
}
