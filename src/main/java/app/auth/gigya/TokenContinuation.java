/*
 * Saves the token, delegate and step of a paused getConflictingAccount call and, on resume, calls
 * getConflictingAccount again with a null token and itself.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [getConflictingAccount] suspend function. */
public final class TokenContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public String token;
    public Object result;
    public int label;

    public TokenContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return owner.getConflictingAccount(null, this);
    }
}
