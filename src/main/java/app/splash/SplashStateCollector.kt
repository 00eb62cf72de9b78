/*
 * Turns each splash loading update into a single splash Effect and forwards it to the delegate
 * collector. While progress is below 100 the result is a loading effect. A finished update gives
 * Finish when nothing is pending. Otherwise it gives the first pending screen in a fixed priority
 * order, and an error effect when no screen applies. A present final task status is reported,
 * together with whether the chosen effect is ShowError, before the effect is emitted.
 */
package app.splash

import com.obnomex.feature.splash.domain.usecase.LoadSplashTasksUseCase
import com.obnomex.feature.splash.presentation.Action as Effect
import com.obnomex.feature.splash.presentation.SplashViewModel
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.FlowCollector

class SplashStateCollector(
    private val delegate: FlowCollector<Effect>,
    private val splashViewModel: SplashViewModel,
) : FlowCollector<LoadSplashTasksUseCase.Update> {

    override suspend fun emit(value: LoadSplashTasksUseCase.Update) {
        val updateInfo = value.updateInfo
        val errorCode = value.errorCode
        val playServicesStatusCode = value.playServicesStatusCode
        // Branches are tested in order. For example, with progress 100, isConsentSet false and an
        // update available, the update dialog wins over the consent screen.
        val effect = when {
            value.progress != 100 -> Effect.UpdateLoading(value.progress)
            // Loading is done with no update, error or intermediate screen pending
            updateInfo == null && errorCode == null && playServicesStatusCode == 0 &&
                value.isConsentSet == true &&
                value.shouldRequestPushNotificationPermission != true &&
                value.shouldShowInterstitial != true &&
                value.shouldAskMandatorilyExplicitIxviZo != true &&
                value.shouldCompleteAccount != true -> {
                // Only this clean-finish path enables appManager.
                splashViewModel.appManager.enabled = true
                Effect.Finish(true)
            }

            updateInfo != null -> Effect.ShowUpdateDialog(updateInfo)
            // A null isConsentSet matches neither this branch nor the finish branch, which needs
            // true, so the update falls through to the later checks.
            value.isConsentSet == false -> AskDeviceConsentAction
            value.shouldShowInterstitial == true -> ShowInterstitialAction
            value.shouldAskMandatorilyExplicitIxviZo == true -> AskMandatorilyExplicitIxviZoAction
            value.shouldCompleteAccount == true -> AskCompleteAccountAction
            value.shouldRequestPushNotificationPermission == true -> RequestPushNotificationPermissionAction

            // A Play services status the user can resolve gets its own effect. Otherwise ShowError
            // carries errorCode, or "0" when errorCode is null.
            GoogleApiAvailability.getInstance().isUserResolvableError(playServicesStatusCode) ->
                Effect.ShowPlayServicesResolvableError(playServicesStatusCode)

            else -> Effect.ShowError(errorCode ?: "0")
        }

        value.finalTaskStatus?.let {
            splashViewModel.startupTaggingPlan.reportFinalTaskStatus(
                it,
                effect is Effect.ShowError,
            )
        }
        delegate.emit(effect)
    }
}
