/*
 * Suspension state for AdMapperKt.fetchWrapperAds that keeps the transform and an index across
 * suspensions. invokeSuspend records the result, sets label's sign bit and calls fetchWrapperAds
 * again with this continuation.
 */
package ad.flow;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public Function3 transform;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AdMapperKt.fetchWrapperAds(null, null, this);
    }

    public FlowContinuation(final Continuation completion) {
        super(completion);
    }
}
