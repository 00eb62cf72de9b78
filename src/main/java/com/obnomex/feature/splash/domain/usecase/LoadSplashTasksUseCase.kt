/*
 * Runs the splash tasks through the injected runner for a given FlagPair and republishes each
 * reported SplashState as an Update. An Update is a flat snapshot that carries percentage progress
 * plus the nullable outcome of each individual task.
 */
package com.obnomex.feature.splash.domain.usecase

import command.result.FlagPair
import command.result.Outcome
import com.obnomex.feature.splash.domain.model.SplashTaskStatus
import com.obnomex.feature.updater.UpdateResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class LoadSplashTasksUseCase @Inject constructor(
    private val splashTasksRunner: Outcome
) {

    /** Runs the splash tasks and maps each splash state they report to an [Update]. */
    operator fun invoke(flags: FlagPair): Flow<Update> =
        splashTasksRunner.run(flags).map(UpdateResultMapper(this)).asFlow()

    /**
     * Progress runs from 0 to 100; UpdateResultMapper copies every other field unchanged from the
     * splash state.
     */
    data class Update(
        val progress: Int,
        val playServicesStatusCode: Int,
        val isConsentSet: Boolean?,
        val shouldAskMandatorilyExplicitIxviZo: Boolean?,
        val shouldCompleteAccount: Boolean?,
        val updateInfo: UpdateResult.UpdateInfo?,
        val shouldShowInterstitial: Boolean?,
        val shouldRequestPushNotificationPermission: Boolean?,
        val errorCode: String?,
        val finalTaskStatus: Map<String, SplashTaskStatus>?,
    )
}
