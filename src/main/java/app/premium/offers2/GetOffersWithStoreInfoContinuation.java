/*
 * Holds the resume state for GetOffersWithStoreInfoUseCase.getOffers: the last resumed value and a
 * step label.
 */
package app.premium.offers2;

import com.obnomex.feature.premium.domain.offer.model.RequestedOffers;
import com.obnomex.feature.premium.domain.offer.usecase.GetOffersWithStoreInfoUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link GetOffersWithStoreInfoUseCase}'s offer loading. */
public final class GetOffersWithStoreInfoContinuation extends ContinuationImpl {

    public final GetOffersWithStoreInfoUseCase useCase;
    public Object result;
    public int label;
    public RequestedOffers requestedOffers;

    public GetOffersWithStoreInfoContinuation(GetOffersWithStoreInfoUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is set on every resume, so it is set whenever getOffers is re-entered
        // through here, while the lower bits keep the step number.
        this.label = this.label | Integer.MIN_VALUE;
        return this.useCase.getOffers(null, this);
    }
}
