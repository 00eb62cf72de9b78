/*
 * Saves the Gigya client and two service delegates of a paused fetchAccountInfo call. On resume it
 * records the value and calls fetchAccountInfo again, passing only this object.
 */
package app.auth.gigya;

import com.gigya.android.sdk.Gigya;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Persisted state for the [fetchAccountInfo] suspend function. */
public final class LogoutContinuation extends ContinuationImpl {
    public final GigyaAccountService owner;
    public Gigya gigya;
    public GigyaAccountService sessionDelegate;
    public GigyaAccountService accountDelegate;
    public Object result;
    public int label;

    public LogoutContinuation(GigyaAccountService owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For instance, label 3 becomes -2147483645.
        label = label | Integer.MIN_VALUE;
        return owner.fetchAccountInfo(this);
    }
}
