/*
 * Holds the mutex, caught error, counters and delegate of a paused refreshSession call. The resume
 * value goes into value rather than result before refreshSession is called again with this object.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [refreshSession] suspend function. */
public final class ErrorHandlingContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public kotlinx.coroutines.sync.Mutex session;
    public Throwable error;
    public Object result;
    public Object value;
    public int attempt;
    public int counter;
    public int state;

    public ErrorHandlingContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The flag is set on state, so 2 becomes -2147483646.
        state = state | Integer.MIN_VALUE;
        return owner.refreshSession(this);
    }
}
