/*
 * Stores the email, password, extra fields and delegate of a paused completeRegistration call. On
 * resume it calls completeRegistration with four null arguments and itself.
 */
package app.auth.gigya;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [completeRegistration] suspend function. */
public final class RegistrationContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public GigyaAccountService delegate;
    public String email;
    public String password;
    public Map<String, String> extras;
    public Object result;
    public int label;

    public RegistrationContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The step bits are kept under the new sign bit, so label 2 becomes -2147483646.
        label = label | Integer.MIN_VALUE;
        return owner.completeRegistration(null, null, null, null, this);
    }
}
