/*
 * Saves the Gigya client and account of a paused updateSessionState call. When resumed, it calls
 * updateSessionState again with null arguments plus itself, so any needed state must come from
 * these fields.
 */
package app.auth.gigya;

import account.Account;

import com.gigya.android.sdk.Gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [updateSessionState] suspend function. */
public final class GigyaSessionContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public Gigya gigya;
    public Account session;
    public Object result;
    public int label;

    public GigyaSessionContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647.
        label = label | Integer.MIN_VALUE;
        return owner.updateSessionState(null, null, this);
    }
}
