/*
 * Turns a completion flag into the next authentication step. It is shaped as a
 * java.util.function.Function so it can be passed to code that expects one. If the flag is false,
 * the user is sent to the email validation entry step. If it is true, the result is a validation
 * step for the entry point only when the entry point exists, fails the checker and appears in the
 * configured list; otherwise the result is ErrorStep.
 */
package app.account3

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.data.emailvalidation.ConfigEmailValidationEntryPointRepository
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
import com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase
import app.auth.step.AuthStep
import app.auth.step.ErrorStep

class EmailValidationStepMapper(
    private val emailValidationEntryPoint: EmailValidationEntryPoint?,
    private val getAccountNextStepUseCase: TvGetAccountNextStepUseCase
) : java.util.function.Function<Any?, Any?> {
    override fun apply(p1: Any?): Any? {
        // A null or non-Boolean input makes this cast throw, so callers must pass a real Boolean.
        val isCompleted = p1 as Boolean
        return when (isCompleted) {
            true -> {
                val shouldAskUseCase: ShouldAskForEmailValidationUseCase =
                    getAccountNextStepUseCase.shouldAskForEmailValidationUseCase
                // The && chain short-circuits, so a null entry point is never checked. The
                // repository cast runs only after the checker fails, and it throws if the
                // repository is not the config-backed one.
                when {
                    // The validation step needs an entry point that fails the check and is listed in the config
                    emailValidationEntryPoint != null &&
                        !shouldAskUseCase.entryPointChecker.check(emailValidationEntryPoint) &&
                        (shouldAskUseCase.entryPointSource.repository as ConfigEmailValidationEntryPointRepository)
                            .entryPoints().contains(emailValidationEntryPoint) -> {
                        AuthStep.EmailValidationStep(emailValidationEntryPoint)
                    }
                    else -> ErrorStep
                }
            }
            // The entry point is passed through even when it is null.
            false -> AuthStep.EmailValidationEntryStep(emailValidationEntryPoint)
        }
    }
}
