/*
 * The tag and fragment fields give launchBillingFlow room to hold values across a suspension.
 * invokeSuspend stores the resumed value, sets the sign bit of labelBits to mark resumption, and
 * re-enters launchBillingFlow with null arguments and this continuation.
 */
package app.billing2;

import androidx.fragment.app.FragmentActivity;

/**
 * Continuation state for {@link BillingManager#launchBillingFlow}.
 */
public final class FragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BillingManager owner;
    public Object result;
    public int labelBits;
    public String tag;
    public FragmentActivity fragment;

    public FragmentContinuation(BillingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.launchBillingFlow(null, null, null, null, this);
    }
}
