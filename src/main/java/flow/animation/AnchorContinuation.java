/*
 * Suspension state for DispatchEntry.settleAt, bound to one entry. invokeSuspend records the
 * result, flags label as a resume and calls settleAt on that entry with null arguments and itself.
 */
package flow.animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnchorContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DispatchEntry state;

    public AnchorContinuation(final DispatchEntry state, final ContinuationImpl completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.settleAt(null, null, null, this);
    }
}
