package app.auth;

/**
 * Continuation state for {@link CombinedAuthRepository#collectStates}.
 */
public final class CollectContinuation extends Ys.c_2 {
    public final CombinedAuthRepository owner;
    public Object result;
    /**
     * Counters start at zero and buffer at null; collectStates keeps them here between steps.
     */
    public int size, index, count, labelBits;
    public Object[] buffer;

    public CollectContinuation(CombinedAuthRepository owner, Ys.c_2 completion) {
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
