/*
 * Stores the Gigya client, account and consent result of a paused saveAccount call. invokeSuspend
 * records the resume value and calls saveAccount with null arguments and this object.
 */
package app.auth.gigya;

import account.Account;

import com.gigya.android.sdk.Gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.gigya3.GigyaResult;

/** Persisted state for the [saveAccount] suspend function. */
public final class ConsentContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public Gigya gigya;
    public Account session;
    public GigyaResult consentSource;
    public Object result;
    public int label;
    public int state;

    public ConsentContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag goes into state and label is left untouched, so state 1 becomes -2147483647.
        state = state | Integer.MIN_VALUE;
        return owner.saveAccount(null, null, this);
    }
}
