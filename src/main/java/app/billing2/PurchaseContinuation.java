/*
 * On resume, invokeSuspend stores the value in result, sets the sign bit of labelBits, and
 * re-enters owner.acknowledgePurchase with a null purchase and this object. The purchase and
 * savedInt fields give that method a purchase and an int to hold across a suspension.
 */
package app.billing2;

import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase;

/**
 * Continuation state for {@link BillingManager#acknowledgePurchase}.
 */
public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BillingManager owner;
    public Object result;
    public int labelBits;
    public StoreBillingPurchase purchase;
    public int savedInt;

    public PurchaseContinuation(BillingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.acknowledgePurchase(null, this);
    }
}
