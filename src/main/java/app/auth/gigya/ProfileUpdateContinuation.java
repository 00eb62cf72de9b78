/*
 * Saves the profile field map and step of a paused updateAccount call. invokeSuspend records the
 * value and calls updateAccount again with two nulls and this object.
 */
package app.auth.gigya;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [updateAccount] suspend function. */
public final class ProfileUpdateContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public Map<String, String> profileFields;
    public Object result;
    public int label;

    public ProfileUpdateContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647; only the top bit is added.
        label = label | Integer.MIN_VALUE;
        return owner.updateAccount(null, null, this);
    }
}
