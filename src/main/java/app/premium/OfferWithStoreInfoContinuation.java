/*
 * Holds the suspended state for OfferWithStoreInfoRepositoryImpl.getOffersWithStoreInfo, keeping a
 * list of offers across suspension. On resume it saves the result, sets the sign bit of label to
 * mark a re-entry, and calls getOffersWithStoreInfo again with itself.
 */
package app.premium;

import com.obnomex.feature.premium.data.offer.OfferWithStoreInfoRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class OfferWithStoreInfoContinuation extends ContinuationImpl {
    public List offers;
    public Object result;
    public int label;
    public final OfferWithStoreInfoRepositoryImpl repository;

    public OfferWithStoreInfoContinuation(OfferWithStoreInfoRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.getOffersWithStoreInfo(this);
    }
}
