/*
 * Keeps the uid, signature, provider id and delegate for a paused completeLogin call. Resuming
 * stores the value and re-enters completeLogin with three null arguments and this object.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [completeLogin] suspend function. */
public final class LinkAccountContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public String uid;
    public String signature;
    public String providerId;
    public Object result;
    public int label;

    public LinkAccountContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes: label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return owner.completeLogin(null, null, null, this);
    }
}
