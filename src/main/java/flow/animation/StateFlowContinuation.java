/*
 * Suspension state for ValueCollector.emit. The value being emitted is kept in the value field
 * across a suspension. invokeSuspend sets label's sign bit before calling emit again on the same
 * collector with this continuation.
 */
package flow.animation;

import app.core.ValueCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {

    public Object value;
    public Object result;
    public int label;
    public final ValueCollector collector;

    public StateFlowContinuation(final ValueCollector collector, final Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
