/*
 * Suspension state for ContextUrlFlowCollector.emit. Resuming stores the result, sets the sign bit
 * of label so emit knows it is being re-entered, and calls emit again with a null value and this
 * continuation.
 */
package app.navigation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContextUrlFlowCollector emitter;

    public EmitResultContinuation(ContextUrlFlowCollector emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
