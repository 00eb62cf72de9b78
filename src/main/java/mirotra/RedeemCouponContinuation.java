package mirotra;

import com.obnomex.feature.premium.data.mirotra.api.MiroTraServer;

import coroutines.Continuation2;

public final class RedeemCouponContinuation extends Continuation2 {
    public Object result;
    public final MiroTraServer server;
    public int label;

    public RedeemCouponContinuation(MiroTraServer miroTraServer, Continuation2 continuation) {
        super(continuation);
        this.server = miroTraServer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resume through the sign bit, then re-enters redeemCoupon with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.server.redeemCoupon(null, null, this);
    }
}
