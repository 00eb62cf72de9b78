/*
 * Holds the suspended state for GetAppInstanceIdUseCase.execute. On resume it stores the incoming
 * result and sets the sign bit of label to mark a re-entry. It then calls execute again with
 * itself, so that call continues from where it stopped.
 */
package analytics;

import com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppInstanceIdContinuation extends ContinuationImpl {
    public Object result;
    public final GetAppInstanceIdUseCase useCase;
    public int label;

    public AppInstanceIdContinuation(GetAppInstanceIdUseCase useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
