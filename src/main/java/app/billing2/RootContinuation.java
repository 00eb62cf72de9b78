/*
 * Unlike the other continuations, it takes no owner in its constructor: owner and flow are public
 * fields for the caller to fill. invokeSuspend resumes the static AppUtils.connectBilling with
 * three nulls and this object.
 */
package app.billing2;

import app.support2.AppUtils;

/** Continuation state for {@link AppUtils#connectBilling}. */
public final class RootContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int labelBits;
    public BillingManager owner;
    public kotlin.coroutines.jvm.internal.SuspendLambda flow;

    public RootContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return AppUtils.connectBilling(null, null, null, this);
    }
}
