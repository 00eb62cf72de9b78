/*
 * Reports the outcome of an account operation to the use case's AccountTracker: a null argument
 * means success, and any Throwable means failure. Kind 0 reports success as a login start and
 * failures through trackErrorCode. Every other kind reports success as account verified and
 * failures through trackEmailError.
 */
package form2;

import kotlin.Unit;

import analytics.account.AccountTracker;

import com.obnomex.component.account.domain.exception.AccountException;
import com.obnomex.feature.accountmanagement.domain.usecase.DefaultSubmitEmailVerificationCodeFormUseCase;

import kotlin.jvm.functions.Function1;

public final class SubmitEmailVerificationCodeErrorHandler implements Function1 {
    public final int kind;
    public final DefaultSubmitEmailVerificationCodeFormUseCase useCase;

    public SubmitEmailVerificationCodeErrorHandler(
            DefaultSubmitEmailVerificationCodeFormUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    AccountTracker tracker = useCase.taggingPlan;
                    // An AccountException is reported by its errorCode passed through
                    // String.valueOf. Any other Throwable is reported by its class's simple name,
                    // which is empty for anonymous classes. A non-Throwable argument throws
                    // ClassCastException.
                    Throwable throwable = (Throwable) value;
                    if (throwable == null) {
                        tracker.trackLoginStart();
                        break;
                    }
                    if (throwable instanceof AccountException) {
                        tracker.trackErrorCode(String.valueOf(((AccountException) throwable).errorCode));
                        break;
                    }
                    tracker.trackErrorCode(throwable.getClass().getSimpleName());
                    break;
                }
            default:
                {
                    // Same three-way split as kind 0, using the email-specific tracker methods.
                    AccountTracker tracker = useCase.taggingPlan;
                    Throwable throwable = (Throwable) value;
                    if (throwable == null) {
                        tracker.trackAccountVerified();
                        break;
                    }
                    if (throwable instanceof AccountException) {
                        tracker.trackEmailError(String.valueOf(((AccountException) throwable).errorCode));
                        break;
                    }
                    tracker.trackEmailError(throwable.getClass().getSimpleName());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
