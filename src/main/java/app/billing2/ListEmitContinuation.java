/*
 * On resume, invokeSuspend stores the value in result, flags labelBits with its sign bit, and
 * re-enters owner.queryPurchases with two null arguments and this object. The purchases and
 * previous fields give that method two lists to hold across a suspension.
 */
package app.billing2;

import java.util.List;

/** Continuation state for {@link BillingManager#queryPurchases}. */
public final class ListEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BillingManager owner;
    public Object result;
    public int labelBits;
    public List purchases;
    public List previous;
    public ListEmitContinuation(BillingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.queryPurchases(null, null, this);
    }
}
