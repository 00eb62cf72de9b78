/*
 * On resume, invokeSuspend stores the value in result, sets the sign bit of labelBits to mark
 * resumption, and re-enters owner.queryPurchasesByType with a null argument and this object; token
 * can hold a string meanwhile.
 */
package app.billing2;

/** Continuation state for {@link BillingManager#queryPurchasesByType}. */
public final class TokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final BillingManager owner;
    public Object result;
    public int labelBits;
    public String token;
    public TokenContinuation(BillingManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.queryPurchasesByType(null, this);
    }
}
