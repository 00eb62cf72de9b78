/*
 * Continuation for UpdateStatusFilter.emit. It stores the resumed value, sets the sign bit of
 * label, and calls emit again with a null value and itself as the continuation.
 */
package app.updater2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UpdateStatusFilter this$0;

    public EmitContinuation(UpdateStatusFilter filter, Continuation completion) {
        super(completion);
        this.this$0 = filter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
