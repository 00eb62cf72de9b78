/*
 * Keeps the label and resumed value for CouponMessageFlow.emit. Resuming records the value, sets
 * the label's sign bit and calls emit on the same collector with false and itself.
 */
package app.zendevan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MiroTraCollectContinuation extends ContinuationImpl {

    public final CouponMessageFlow collector;
    public int label;
    public Object result;
    public MiroTraCollectContinuation(CouponMessageFlow collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(false, this);
    }
}
