package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.updater.UpdateResult.UpdateInfo

// Payload carried by a task result, used to update the splash state.
sealed class TaskResultPayload {
    data class PlayServices(val statusCode: Int) : TaskResultPayload()
    /**
     * Null leaves the consent unknown; StatusMapper counts only isSet == true as a success.
     */
    data class DeviceConsent(val isSet: Boolean?) : TaskResultPayload()
    data class Update(val updateInfo: UpdateInfo?) : TaskResultPayload()
    data class Interstitial(val shouldShowInterstitial: Boolean) : TaskResultPayload()
    /**
     * StatusMapper treats null like false here: only true marks the task as not succeeded.
     */
    data class MandatorilyExplicitIxviZo(val shouldAskMandatorilyExplicitIxviZo: Boolean?) : TaskResultPayload()
    data class CompleteAccount(val shouldComplete: Boolean?) : TaskResultPayload()
    data class PushNotificationPermission(val shouldRequestPermission: Boolean) : TaskResultPayload()
}

/** The advertising id task's outcome: whether the id changed, or the failure it caught. */
data class AdvertisingIdTaskResult(val didIdChange: Boolean = false, val throwable: Throwable? = null) : TaskResultPayload()

/** The bundle task's outcome: null, or the failure it caught while saving the bundle. */
data class BundleTaskResult(val throwable: Throwable? = null) : TaskResultPayload()

/** The auto-login task's outcome; it carries nothing. */
class AutoLoginTaskResult : TaskResultPayload()

/** The campaign attribution task's outcome: the install referrer URL, or null. */
data class CampaignAttributionTaskResult(val url: String?) : TaskResultPayload()
