/*
 * Holds the suspended state for OfferWithStoreInfoRepositoryImpl.getStoreInfoForOffers, keeping a
 * list of offers across suspension. On resume it stores the value, sets the sign bit of label, and
 * calls getStoreInfoForOffers with null and itself, so the saved state is used rather than that
 * argument.
 */
package app.premium;

import com.obnomex.feature.premium.data.offer.OfferWithStoreInfoRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class OfferWithStoreInfoRetryContinuation extends ContinuationImpl {
    public List offers;
    public Object result;
    public int label;
    public final OfferWithStoreInfoRepositoryImpl repository;

    public OfferWithStoreInfoRetryContinuation(OfferWithStoreInfoRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getStoreInfoForOffers(null, this);
    }
}
