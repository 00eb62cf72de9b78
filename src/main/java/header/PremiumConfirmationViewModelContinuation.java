/*
 * Continuation that keeps the state of PremiumConfirmationViewModel.resolveParams across
 * suspension and, when resumed, re-enters that function with itself.
 */
package header;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams;
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel;

public final class PremiumConfirmationViewModelContinuation extends ContinuationImpl {
    public PremiumConfirmationParams params;
    public Object result;
    public int stateFlags;
    public final PremiumConfirmationViewModel viewModel;

    public PremiumConfirmationViewModelContinuation(PremiumConfirmationViewModel premiumConfirmationViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = premiumConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets the sign bit of stateFlags, which under Kotlin's suspend
        // convention marks this call to resolveParams as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return PremiumConfirmationViewModel.resolveParams(this.viewModel, null, null, null, null, null, this);
    }
}
