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
