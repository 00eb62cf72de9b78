/*
 * Holds the suspended state for the static combineWithStorePurchases on
 * OfferWithStoreInfoRepositoryImpl, keeping two lists across suspension. On resume it records the
 * result, sets the sign bit of label, and re-enters combineWithStorePurchases with the repository,
 * a null argument and itself, so the saved state drives the next step.
 */
package app.premium;

import com.obnomex.feature.premium.data.offer.OfferWithStoreInfoRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class OfferWithStoreInfoMergeContinuation extends ContinuationImpl {
    public List offers;
    public List storeOffers;
    public Object result;
    public int label;
    public final OfferWithStoreInfoRepositoryImpl repository;

    public OfferWithStoreInfoMergeContinuation(OfferWithStoreInfoRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OfferWithStoreInfoRepositoryImpl.combineWithStorePurchases(this.repository, null, this);
    }
}
