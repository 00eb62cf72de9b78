package com.obnomex.feature.authentication.presentation.tv.common

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import app.auth.step.AuthStep
import us.s_2

class TvGetAccountNextStepUseCase @Inject constructor(
    private val userSupplier: UserSupplier,
    private val isAccountCompleteUseCase: IsAccountCompleteUseCase,
    private val shouldAskForEmailValidationUseCase: ShouldAskForEmailValidationUseCase,
) : GetAccountNextStepUseCase {

    /**
     * An unauthenticated user always gets CancelStep without any account query. An authenticated
     * user with an incomplete account gets CompleteAccountStep. A complete account gets email
     * validation only when it is required for this entry point; otherwise it gets CancelStep.
     */
    override fun resolveNextStep(point: EmailValidationEntryPoint): s_2<AuthStep> =
        if (userSupplier.isAuthenticated()) {
            isAccountCompleteUseCase.isAccountComplete()
                .f { complete ->
                    if (complete) {
                        if (shouldAskForEmailValidationUseCase.shouldAskForEmailValidation(point)) {
                            s_2.e(AuthStep.EmailValidationStep(shouldInvokeLogUseCase = true))
                        } else {
                            s_2.e(AuthStep.CancelStep)
                        }
                    } else {
                        s_2.e(AuthStep.CompleteAccountStep)
                    }
                }
        } else {
            s_2.e(AuthStep.CancelStep)
        }
}
