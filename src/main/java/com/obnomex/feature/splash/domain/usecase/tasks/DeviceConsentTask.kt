/*
 * Runs the splash step that settles device consent. It reads the current consent state and takes
 * the decided device consent, or the default one otherwise. It hands that consent to the config
 * sink and reports success with whether all its forms are set. Any failure along the way becomes a
 * failed result that still lets child tasks run.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import app.config6.ConfigSink
import app.consent5.FlowProvider
import app.consent5.ConsentState
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import com.obnomex.feature.consent.device.domain.usecase.GetDefaultDeviceConsentUseCase
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class DeviceConsentTask @Inject constructor(
    private val deviceConsentStateProvider: FlowProvider,
    private val deviceConsentConsumer: ConfigSink,
    private val defaultDeviceConsentUseCase: GetDefaultDeviceConsentUseCase
) : ExecutableCommand {

    override fun execute(): Single<SplashTaskResult> {
        // Falls back to the default device consent when the current state cannot be read
        val consentState = SingleOnErrorReturn(
            (deviceConsentStateProvider.getFlow() as Single<ConsentState>).map { (it as? ConsentState.Decided)?.deviceConsent ?: defaultDeviceConsentUseCase() },
            { defaultDeviceConsentUseCase.invoke() },
            null
        )
        // applyConfig runs before the map, so the sink receives the full consent even though the
        // payload keeps only allFormsSet, which is null when the consent is null.
        val taskResult = SingleDoOnSuccess(consentState) { deviceConsentConsumer.applyConfig(it) }
            .map {
                SplashTaskResult(
                    succeeded = true,
                    canExecuteChildrenTasks = true,
                    payload = TaskResultPayload.DeviceConsent(it?.allFormsSet())
                )
            }
        // Because of this wrapper, the returned Single ends in a result rather than an error.
        return SingleOnErrorReturn(
            taskResult,
            {
                SplashTaskResult(
                    succeeded = false,
                    canExecuteChildrenTasks = true,
                    payload = TaskResultPayload.DeviceConsent(null)
                )
            },
            null
        )
    }
}
