/*
 * Keeps the uid and two service delegates of a paused sendVerificationEmail call. Resuming stores
 * the value and calls sendVerificationEmail again with a null argument and this object.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [sendVerificationEmail] suspend function. */
public final class PreferencesContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public GigyaAccountService accountDelegate;
    public String uid;
    public Object result;
    public int label;

    public PreferencesContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added, so label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return owner.sendVerificationEmail(null, this);
    }
}
