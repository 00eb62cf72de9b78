/*
 * Continuation for PremiumOfferServer.applyOfferConfigs. invokeSuspend records the resumed result,
 * sets the top bit of label and calls applyOfferConfigs again with null and this object.
 */
package premium.offer;

import com.obnomex.feature.premium.data.offer.api.PremiumOfferServer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class OffersContinuation extends ContinuationImpl {
    /**
     * Holds a List on the continuation; invokeSuspend does not change it.
     */
    public List L$0;
    public int label;
    public Object result;
    public final PremiumOfferServer this$0;

    public OffersContinuation(PremiumOfferServer premiumOfferServer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = premiumOfferServer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyOfferConfigs(null, this);
    }
}
