/*
 * Keeps the saved first name, last name, delegate and step label of a paused verifyOtp call. It
 * resumes by calling verifyOtp with null arguments and itself.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [verifyOtp] suspend function. */
public final class AccountUpdateContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public String firstName;
    public String lastName;
    public Object result;
    public int label;

    public AccountUpdateContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647: the sign bit is set and the step is kept.
        label = label | Integer.MIN_VALUE;
        return owner.verifyOtp(null, null, this);
    }
}
