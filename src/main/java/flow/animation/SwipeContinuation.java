/*
 * Suspension state for DispatchEntry.swipeTo, bound to one entry. invokeSuspend records the
 * result, flags label as a resume and calls swipeTo on that entry with null arguments and itself.
 */
package flow.animation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwipeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DispatchEntry state;

    public SwipeContinuation(final DispatchEntry state, final ContinuationImpl completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.state.swipeTo(null, null, this);
    }
}
