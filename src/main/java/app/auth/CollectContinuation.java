/*
 * Holds collectStates' progress across suspensions: invokeSuspend stores the resumed value in
 * result, sets the sign bit of labelBits to mark a resumption, and calls owner.collectStates again
 * with this same object.
 */
package app.auth;

/**
 * Continuation state for {@link CombinedAuthRepository#collectStates}.
 */
public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CombinedAuthRepository owner;
    public Object result;
    public int size, index, count, labelBits;
    public Object[] buffer;

    public CollectContinuation(CombinedAuthRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object _result) {
        result = _result;
        labelBits |= Integer.MIN_VALUE;
        return owner.collectStates(this);
    }
}
