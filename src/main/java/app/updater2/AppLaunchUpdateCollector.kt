/*
 * Decides at launch whether an app update is available and forwards the outcome to a delegate
 * collector. Each emitted listener is cast down to reach the app context and the remote config.
 * The installed version code is compared with the configured latest and minimum version codes, and
 * the device SDK level with the minimum OS version. An Available status is forwarded as
 * UpdateResult.Update carrying the listener; every other outcome becomes NoUpdate, so each emit
 * produces exactly one delegate emit.
 */
package app.updater2

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.updater.NoUpdate
import app.updater.UpdateNotAvailable
import app.updater3.ApplaunchUpdaterConfig
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.updater.UpdateAvailabilityStatus
import com.obnomex.feature.updater.UpdateListener
import com.obnomex.feature.updater.UpdateResult
import com.obnomex.feature.updater.domain.usecase.DefaultGetAppVersionCodeUseCase
import com.obnomex.plugin.updater.applaunch.domain.usecase.DefaultGetApplaunchUpdaterConfigUseCase
import com.obnomex.plugin.updater.applaunch.tv.ApplaunchUpdaterTvStrategy
import kotlinx.coroutines.flow.FlowCollector

class AppLaunchUpdateCollector(
    private val delegate: FlowCollector<UpdateResult>
) : FlowCollector<UpdateListener> {

    override suspend fun emit(value: UpdateListener) {
        // The cast throws ClassCastException for any other UpdateListener type, so only the TV
        // strategy gets through.
        val strategy = value as ApplaunchUpdaterTvStrategy
        val searchUpgradeUseCase = strategy.getApplaunchUpdateReason

        val context = (searchUpgradeUseCase.getAppVersionCode as DefaultGetAppVersionCodeUseCase).context
        // Null when the package manager cannot find this app's own package; that case
        // short-circuits to UpdateNotAvailable below.
        val versionCode: Long? = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        val updateStatus: UpdateAvailabilityStatus = if (versionCode == null) {
            UpdateNotAvailable
        } else {
            val configImpl = (searchUpgradeUseCase.getApplaunchUpdaterConfig
                as DefaultGetApplaunchUpdaterConfigUseCase).config as ConfigImpl
            val minimumVersionCode = configImpl.getLong(1L, "updateMinimumVersion")
            val latestVersionCode = configImpl.getLong(1L, "updateLatestVersion")
            val appLaunchValues = configImpl.getAppLaunchValues()
            // Falls back to 1 when the key is missing or not a number
            var minimumOsVersionToUpdate = 1
            try {
                minimumOsVersionToUpdate =
                    Integer.parseInt(ConfigImpl.getRequiredValue(appLaunchValues, "updateMinimumOsVersionToUpdate"))
            } catch (e: MissingAppLaunchKeyException) {
            } catch (e: NumberFormatException) {
            } catch (e: NullPointerException) {
            }
            // Arguments go in latest, minimum, minimum OS order.
            val config = ApplaunchUpdaterConfig(latestVersionCode, minimumVersionCode, minimumOsVersionToUpdate)

            // Already at or above the latest version: nothing to offer, whatever the minimum or OS
            // settings.
            if (versionCode >= config.latestVersionCode) {
                UpdateNotAvailable
            } else {
                val isSdkVersionSupported = Build.VERSION.SDK_INT >= config.minimumOsVersionToUpdate
                val isLatestVersionRequirementMet = versionCode >= config.minimumVersionCode

                // Example with minimum 40 and latest 60: installed 50 gives Optional, installed 35
                // gives Mandatory when the SDK level is high enough.
                if (isSdkVersionSupported) {
                    UpdateAvailabilityStatus.Available(
                        mode = if (isLatestVersionRequirementMet) {
                            UpdateAvailabilityStatus.Available.Mode.Optional
                        } else {
                            UpdateAvailabilityStatus.Available.Mode.Mandatory
                        }
                    )
                } else {
                    // Device OS is too old for the update: a version that meets the minimum is
                    // left alone, one below it gets Blocking, e.g. installed 35 with minimum 40.
                    if (isLatestVersionRequirementMet) {
                        UpdateNotAvailable
                    } else {
                        UpdateAvailabilityStatus.Available(mode = UpdateAvailabilityStatus.Available.Mode.Blocking)
                    }
                }
            }
        }

        delegate.emit(
            when (updateStatus) {
                is UpdateAvailabilityStatus.Available -> UpdateResult.Update(UpdateResult.UpdateInfo(value, updateStatus))
                else -> NoUpdate
            }
        )
    }
}
