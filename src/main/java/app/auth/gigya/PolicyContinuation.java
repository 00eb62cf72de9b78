/*
 * Stores two boolean flags and the step of a paused logout call, then on resume calls logout with
 * itself as the sole argument.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [logout] suspend function. */
public final class PolicyContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public boolean consentGiven;
    public boolean marketingOptIn;
    public Object result;
    public int label;

    public PolicyContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647 with the step bits intact.
        label = label | Integer.MIN_VALUE;
        return owner.logout(this);
    }
}
