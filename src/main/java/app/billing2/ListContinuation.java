/*
 * invokeSuspend records the resumed value in result, sets the sign bit of labelBits to mark a
 * resumption, and calls owner.queryAllPurchases again with this object, whose purchases field can
 * hold a list across the suspension.
 */
package app.billing2;

import java.util.List;

/**
 * Continuation state for {@link BillingManager#queryAllPurchases}.
 */
public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BillingManager owner;
    public Object result;
    public int labelBits;
    public List purchases;

    public ListContinuation(BillingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.queryAllPurchases(this);
    }
}
