/*
 * Coroutine frame for MiroTraServer.redeemCoupon: when resumed it stores the delivered result,
 * flags label and calls redeemCoupon again with itself as the continuation.
 */
package mirotra;

import com.obnomex.feature.premium.data.mirotra.api.MiroTraServer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RedeemCouponContinuation extends ContinuationImpl {
    public Object result;
    public final MiroTraServer server;
    public int label;

    public RedeemCouponContinuation(MiroTraServer miroTraServer, Continuation continuation) {
        super(continuation);
        this.server = miroTraServer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.server.redeemCoupon(null, null, this);
    }
}
