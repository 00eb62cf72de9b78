/*
 * Coroutine continuation for CheckUpdateUseCase.checkForUpdate. When resumed, it keeps the resumed
 * value in result, sets the sign bit of the int field this$0, and calls checkForUpdate again with
 * itself. The UpdateResult field label is not written here.
 */
package app.updater2;

import com.obnomex.feature.updater.UpdateResult;
import com.obnomex.feature.updater.domain.usecase.CheckUpdateUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckUpdateContinuation extends ContinuationImpl {
    public UpdateResult label;
    public Object result;
    public int this$0;
    public final CheckUpdateUseCase this$1;

    public CheckUpdateContinuation(CheckUpdateUseCase useCase, Continuation completion) {
        super(completion);
        this.this$1 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.this$0 |= Integer.MIN_VALUE;
        return this.this$1.checkForUpdate(this);
    }
}
