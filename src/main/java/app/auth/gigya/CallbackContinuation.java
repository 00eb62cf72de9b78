/*
 * Carries only a label and the resume value for checkEncryptionIntegrity, which takes no other
 * arguments; on resume it calls that method again with itself.
 */
package app.auth.gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [checkEncryptionIntegrity] suspend function. */
public final class CallbackContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public Object result;
    public int label;

    public CallbackContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 0 becomes Integer.MIN_VALUE.
        label = label | Integer.MIN_VALUE;
        return owner.checkEncryptionIntegrity(this);
    }
}
