/*
 * Decides during splash whether the connected user must be asked for explicit IxviZo consent, and
 * reports that as the task payload. It reads the use case's user supplier, partners consent config
 * and repository directly rather than invoking the use case. Only an authenticated user with an
 * id, with the partners consent flag on, reaches the repository; otherwise the answer is false.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import com.obnomex.feature.consent.account.domain.usecase.ShouldAskMandatorilyExplicitIxviZoUseCase
import com.obnomex.shared.common.feature.consent.inject.PartnersConsentConfigImpl
import consent.ConsentMapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class MandatorilyExplicitIxviZoTask @Inject constructor(
    private val shouldAskMandatorilyExplicitIxviZoUseCase: ShouldAskMandatorilyExplicitIxviZoUseCase
) : ExecutableCommand {

    override fun execute(): Single<SplashTaskResult> {
        val useCase = shouldAskMandatorilyExplicitIxviZoUseCase
        // These casts and the user lookup run when execute is called, not on subscription, so a
        // binding of another type throws out of execute instead of reaching the fallback.
        val userManager = useCase.userSupplier
        val id = userManager.getUser()?.id
        // The account consent is only fetched for a connected user when partners consent is enabled
        val shouldAsk =
            if (userManager.isAuthenticated() && id != null &&
                ((useCase.partnersConsentConfig as PartnersConsentConfigImpl).config as ConfigImpl).getBoolean("partnersConsent")
            ) {
                (useCase.ixviZoRepository as IxviZoRepositoryImpl).observeIxviZo(id).map(ConsentMapper(useCase))
            } else {
                Single.just(false)
            }
        val taskResult = shouldAsk.map {
            SplashTaskResult(
                succeeded = true,
                canExecuteChildrenTasks = true,
                payload = TaskResultPayload.MandatorilyExplicitIxviZo(it as Boolean)
            )
        }
        // On failure the result holds null rather than false, and the task still succeeds.
        return SingleOnErrorReturn(taskResult, { defaultState }, null)
    }

    /**
     * defaultState is one shared instance returned on every failure, with a null payload value.
     */
    companion object {
        val defaultState = SplashTaskResult(
            succeeded = true,
            canExecuteChildrenTasks = true,
            payload = TaskResultPayload.MandatorilyExplicitIxviZo(null)
        )
    }
}
