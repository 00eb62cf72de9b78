/*
 * Holds the suspended state of CoroutineBridge.invokeAndAwait: its label, the saved flow and
 * collector, and the resumed result. On resume it stores the result, sets the label's sign bit and
 * re-enters that function with itself.
 */
package app.coroutines2;

import Av.g_2;

import Y4.w_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStateContinuation extends ContinuationImpl {
    public int label;
    public w_2 stateFlow;
    public g_2 collector;
    public Object result;
    public FlowStateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return CoroutineBridge.invokeAndAwait(null, this);
    }
}
