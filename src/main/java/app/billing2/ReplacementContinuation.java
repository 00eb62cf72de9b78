/*
 * On resume, invokeSuspend stores the value in result, sets the sign bit of labelBits, and
 * re-enters owner.launchReplacementFlow with five null arguments and this object.
 */
package app.billing2;

import androidx.fragment.app.FragmentActivity;

import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode;

/**
 * Continuation state for {@link BillingManager#launchReplacementFlow}.
 */
public final class ReplacementContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BillingManager owner;
    public Object result;
    public int labelBits;
    /**
     * mode, token, sku and fragment give launchReplacementFlow room to hold values across a
     * suspension, since the re-entry call passes none of them.
     */
    public StoreBillingReplacementMode mode;
    public String token;
    public String sku;
    public FragmentActivity fragment;

    public ReplacementContinuation(BillingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.launchReplacementFlow(null, null, null, null, null, this);
    }
}
