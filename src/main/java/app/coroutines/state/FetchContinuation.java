/*
 * Continuation for a suspended AldaDexSource.load call: on resume it stores the result, sets the
 * top bit of label and calls load again with itself and a null first argument.
 */
package app.coroutines.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final AldaDexSource owner;


    public FetchContinuation(AldaDexSource pagingSource, ContinuationImpl completion) {
        super(completion);
        owner = pagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
