/*
 * Coroutine continuation for DefaultGetOrThrottleUpdateUseCase.getOrThrottleUpdate. When resumed,
 * it keeps the resumed value in result, sets the sign bit of the int field this$0, and calls the
 * function again with a null first argument and itself. The label field is not written here.
 */
package app.updater2;

import com.obnomex.feature.updater.UpdateResult;
import com.obnomex.feature.updater.domain.usecase.DefaultGetOrThrottleUpdateUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetOrThrottleUpdateContinuation extends ContinuationImpl {
    public UpdateResult.Update label;
    public Object result;
    public int this$0;
    public final DefaultGetOrThrottleUpdateUseCase this$1;

    public GetOrThrottleUpdateContinuation(DefaultGetOrThrottleUpdateUseCase useCase, Continuation completion) {
        super(completion);
        this.this$1 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.this$0 |= Integer.MIN_VALUE;
        return this.this$1.getOrThrottleUpdate(null, this);
    }
}
