/*
 * Coroutine continuation for the use case's checkAllStrategies suspend function. When resumed, it
 * saves the resumed value in label, flags result, and calls checkAllStrategies again with itself
 * so the call continues with this continuation.
 */
package app.updater2;

import com.obnomex.feature.updater.domain.usecase.DefaultCheckAllStrategiesForUpdaterResultUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckAllStrategiesContinuation extends ContinuationImpl {
    public Object label;
    public int result;
    public final DefaultCheckAllStrategiesForUpdaterResultUseCase this$0;

    public CheckAllStrategiesContinuation(DefaultCheckAllStrategiesForUpdaterResultUseCase useCase, Continuation completion) {
        super(completion);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.label = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other 31 bits of result
        // as they were.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.checkAllStrategies(this);
    }
}
