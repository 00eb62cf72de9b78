/*
 * Suspension state for receipt validation in SubscriptionWithStoreInfoRepositoryImpl. It keeps the
 * repository, a label and the last result, and when resumed it passes itself back to
 * validateReceipt.
 */
package app.premium.subscription;

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreInfoFetchContinuation extends ContinuationImpl {
    public final SubscriptionWithStoreInfoRepositoryImpl repository;
    public int label;
    public Object result;

    public StoreInfoFetchContinuation(SubscriptionWithStoreInfoRepositoryImpl repository,
                                      ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        // The call passes this object as the final argument, so its label and result go with it;
        // the other arguments are passed as null.
        return repository.validateReceipt(null, null, null, this);
    }
}
