/*
 * Holds the suspended state for OfferRepositoryImpl.getOffers, including a Mutex kept across
 * suspension. On resume it stores the result, sets the sign bit of flags rather than label, and
 * calls getOffers again with itself.
 */
package app.premium;

import com.obnomex.feature.premium.data.offer.OfferRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class OfferFetchContinuation extends ContinuationImpl {
    public Mutex data;
    public int label;
    public Object result;
    public int flags;
    public final OfferRepositoryImpl repository;

    public OfferFetchContinuation(OfferRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.repository.getOffers(this);
    }
}
