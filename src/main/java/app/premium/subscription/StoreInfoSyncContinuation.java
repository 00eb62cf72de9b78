/*
 * Suspension state for subscribe in SubscriptionWithStoreInfoRepositoryImpl. Besides the
 * repository, a label and the last result, it holds the three boolean slots Z$0, Z$1 and Z$2, and
 * when resumed it calls subscribe again with itself as the final argument.
 */
package app.premium.subscription;

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreInfoSyncContinuation extends ContinuationImpl {
    public Object result;
    public final SubscriptionWithStoreInfoRepositoryImpl repository;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public int label;

    public StoreInfoSyncContinuation(SubscriptionWithStoreInfoRepositoryImpl repository,
                                     ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption of this continuation
        label |= Integer.MIN_VALUE;
        // The other arguments are passed as null or false, and this object, which carries the
        // label and result, goes last.
        return repository.subscribe(null, null, null, null, null, false, false, false, this);
    }
}
