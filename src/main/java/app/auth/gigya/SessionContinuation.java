/*
 * Holds two service delegates and the step of a paused initRegistration call. On resume it stores
 * the value and calls initRegistration with itself as the only argument.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [initRegistration] suspend function. */
public final class SessionContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService sessionDelegate;
    public GigyaAccountService accountDelegate;
    public Object result;
    public int label;

    public SessionContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added, so label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return owner.initRegistration(this);
    }
}
