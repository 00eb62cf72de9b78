/*
 * Snapshot of splash progress: terminated and total task counts, an error code, per-task statuses,
 * the Play Services status code and several optional flags.
 */
package command.result

import com.obnomex.feature.splash.domain.model.SplashTaskStatus
import com.obnomex.feature.updater.UpdateResult

/**
 * As a data class, two states compare equal when all eleven fields match.
 */
data class SplashState(
    val terminatedTaskCount: Int,
    val totalTaskCount: Int,
    val errorCode: String?,
    val finalTaskStatus: Map<String, SplashTaskStatus>?,
    val playServicesStatusCode: Int,
    val isConsentSet: Boolean?,
    val shouldAskMandatorilyExplicitIxviZo: Boolean?,
    val shouldCompleteAccount: Boolean?,
    val updateInfo: UpdateResult.UpdateInfo?,
    val shouldShowInterstitial: Boolean?,
    val shouldRequestNotificationPermission: Boolean?
)
