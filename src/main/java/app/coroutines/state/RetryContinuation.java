/*
 * Continuation for a suspended LayoutPagingSource.load call: on resume it stores the result, sets
 * the top bit of label and calls load again with itself and a null first argument.
 */
package app.coroutines.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final LayoutPagingSource owner;


    public RetryContinuation(LayoutPagingSource layoutPagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = layoutPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
