/*
 * Holds the login token, delegate and step of a paused loginWithToken call, and on resume calls
 * loginWithToken again with a null token and itself.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [loginWithToken] suspend function. */
public final class LoginContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public String loginToken;
    public Object result;
    public int label;

    public LoginContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647; the low bits stay.
        label = label | Integer.MIN_VALUE;
        return owner.loginWithToken(null, this);
    }
}
