/*
 * Holds the state of PremiumOffersViewModel.complete while it is suspended: a view model, a
 * callback, the last result and a state label. Resuming stores the result and re-enters complete
 * on owner with this same object.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public PremiumOffersViewModel viewModel;
    public Callback callback;
    public Object result;
    public int label;
    public final PremiumOffersViewModel owner;

    public CollectContinuation(PremiumOffersViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag Kotlin coroutine methods test to see that they are
        // being resumed rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.complete(this);
    }
}
