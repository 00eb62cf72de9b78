package com.obnomex.feature.premium.domain.subscription.usecase;

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer;

/**
 * Holds checkReceipt's offer, texts and result across suspension points so the function can resume
 * where it left off.
 */
public final class CheckReceiptContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubscribableOffer offer;
    public String firstText;
    public String secondText;
    public CheckReceiptUseCase.CheckReceiptResult checkReceiptResult;
    public Object result;
    public int label;
    public final CheckReceiptUseCase this$0;

    public CheckReceiptContinuation(CheckReceiptUseCase checkReceiptUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = checkReceiptUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        // Arguments are null because invoke resumes from the state saved in this
        // continuation.
        return this.this$0.invoke(null, null, null, null, this);
    }
}
