/*
 * Keeps the state of a suspended findOrphanPurchase call on GetOrphanPurchaseUseCase: the purchase
 * token, the store purchase, the last result and the step label. invokeSuspend stores the value it
 * is resumed with and calls findOrphanPurchase again with this same object, so the method
 * continues from the saved label and fields.
 */
package premium.purchase;

import com.obnomex.feature.premium.domain.subscription.usecase.orphan.GetOrphanPurchaseUseCase;
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrphanPurchaseContinuation extends ContinuationImpl {
    public String purchaseToken;
    public Object result;
    public StoreBillingPurchase storeBillingPurchase;
    public final GetOrphanPurchaseUseCase this$0;
    public int label;

    public OrphanPurchaseContinuation(GetOrphanPurchaseUseCase getOrphanPurchaseUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getOrphanPurchaseUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findOrphanPurchase(this);
    }
}
