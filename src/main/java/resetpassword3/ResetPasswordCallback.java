/*
 * Reports one stage of a reset password submission to the use case's tagging plan. It works as an
 * RxJava Consumer, and the id given at construction fixes which stage it reports.
 */
package resetpassword3;

import com.obnomex.component.account.domain.exception.AccountException;
import com.obnomex.feature.authentication.domain.resetpassword.usecase.DefaultSubmitResetPasswordFormUseCase;
import io.reactivex.rxjava3.functions.Consumer;

/* One callback per stage of the reset password submission, chosen by id. */
public final class ResetPasswordCallback implements Consumer {
    /**
     * Selects the stage: 0 for submit started, 1 for success, and any other value for an error.
     */
    public final int id;
    public final DefaultSubmitResetPasswordFormUseCase useCase;

    public ResetPasswordCallback(DefaultSubmitResetPasswordFormUseCase useCase, int id) {
        this.id = id;
        this.useCase = useCase;
    }

    @Override
    public final void accept(Object obj) {
        switch (id) {
            case 0:
                useCase.taggingPlan.reportSubmitStarted();
                return;
            case 1:
                useCase.taggingPlan.reportSubmitSuccess();
                return;
            default:
                // Error stages expect a Throwable, and any other object fails this cast.
                Throwable exception = (Throwable) obj;
                if (exception instanceof AccountException) {
                    AccountException accountException = (AccountException) exception;
                    // An account error reports its code as text, so code 42 is reported as the
                    // string "42".
                    useCase.taggingPlan.reportSubmitError(String.valueOf(accountException.getCode()));
                    return;
                }
                // Any other error reports its class's simple name, such as IllegalStateException.
                useCase.taggingPlan.reportSubmitError(exception.getClass().getSimpleName());
                return;
        }
    }
}
