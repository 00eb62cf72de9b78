/*
 * Decides which authentication step a TV user should see next and returns it as a Single. Sign-in
 * is checked synchronously first. Account completeness is then asked asynchronously. Only for a
 * complete account does it consult the email-validation rule for the given entry point.
 */
package com.obnomex.feature.authentication.presentation.tv.common

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import app.auth.step.AuthStep
import app.auth.step.CancelStep
import app.auth.step.CompleteAccountStep
import io.reactivex.rxjava3.core.Single

class TvGetAccountNextStepUseCase @Inject constructor(
    private val userSupplier: UserSupplier,
    private val isAccountCompleteUseCase: IsAccountCompleteUseCase,
    val shouldAskForEmailValidationUseCase: ShouldAskForEmailValidationUseCase,
) : GetAccountNextStepUseCase {

    /**
     * A user who is not signed in gets CancelStep at once, and an incomplete account yields
     * CompleteAccountStep. A complete account yields EmailValidationStep(point) when validation is
     * required, else CancelStep. Errors from isAccountComplete pass through unchanged.
     */
    override fun resolveNextStep(point: EmailValidationEntryPoint): Single<AuthStep> =
        if (userSupplier.isAuthenticated()) {
            isAccountCompleteUseCase.isAccountComplete()
                .flatMap { complete ->
                    if (complete) {
                        if (shouldAskForEmailValidationUseCase.shouldAskForEmailValidation(point)) {
                            Single.just(AuthStep.EmailValidationStep(point))
                        } else {
                            Single.just(CancelStep)
                        }
                    } else {
                        Single.just(CompleteAccountStep)
                    }
                }
        } else {
            Single.just(CancelStep)
        }
}
