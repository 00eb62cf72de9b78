/*
 * Continuation for PremiumOfferServer.getOffersByIds. invokeSuspend stores the resumed result,
 * marks label, then calls getOffersByIds again with null for its argument and this object as the
 * continuation.
 */
package premium.offer;

import com.obnomex.feature.premium.data.offer.api.PremiumOfferServer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OfferLookupContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PremiumOfferServer this$0;

    public OfferLookupContinuation(PremiumOfferServer premiumOfferServer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = premiumOfferServer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so a label of
        // 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOffersByIds(null, this);
    }
}
