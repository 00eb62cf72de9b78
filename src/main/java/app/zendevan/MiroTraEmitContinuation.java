/*
 * Keeps the label and resumed value for ValidityFlow.emit. On resume it stores the value, sets the
 * label's sign bit and re-enters emit on the same collector with null and itself.
 */
package app.zendevan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MiroTraEmitContinuation extends ContinuationImpl {
    public final ValidityFlow collector;
    public int label;
    public Object result;

    public MiroTraEmitContinuation(ValidityFlow collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
