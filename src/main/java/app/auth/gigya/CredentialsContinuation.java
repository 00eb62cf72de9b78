/*
 * Remembers the username, password, delegate and step of a paused login call, and on resume
 * re-invokes login with null credentials and itself.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [login] suspend function. */
public final class CredentialsContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public String username;
    public String password;
    public Object result;
    public int label;

    public CredentialsContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit only: label 1 turns into -2147483647.
        label = label | Integer.MIN_VALUE;
        return owner.login(null, null, this);
    }
}
