/*
 * Carries just the step and resume value of an isUserLoggedIn call, which it calls again with
 * itself when resumed.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [isUserLoggedIn] suspend function. */
public final class ResumeContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public Object result;
    public int label;

    public ResumeContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes Integer.MIN_VALUE, and label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return owner.isUserLoggedIn(this);
    }
}
