package com.obnomex.feature.premium.presentation.subscription.confirmation;

import Ss.M_2;

import gt.n_2;

/**
 * Two-argument suspend lambda that writes each confirmation State into the view model's mutable
 * state.
 */
public final class PremiumConfirmationSubmitAction extends Ys.j_2 implements n_2 {
    public Object state;
    public final PremiumConfirmationViewModel this$0;

    public PremiumConfirmationSubmitAction(PremiumConfirmationViewModel premiumConfirmationViewModel, Ws.d_2 continuation2) {
        super(2, continuation2);
        this.this$0 = premiumConfirmationViewModel;
    }

    @Override
    public final Ws.d_2 create(Object obj, Ws.d_2 continuation2) {
        // Each call builds a fresh instance, so a captured state is never shared between
        // invocations.
        PremiumConfirmationSubmitAction premiumConfirmationSubmitAction = new PremiumConfirmationSubmitAction(this.this$0, continuation2);
        premiumConfirmationSubmitAction.state = obj;
        return premiumConfirmationSubmitAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a State or the cast throws.
        return ((PremiumConfirmationSubmitAction) create((PremiumConfirmationViewModel.State) obj, (Ws.d_2) obj2)).invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read from the field set in create, before the resume result is handled.
        PremiumConfirmationViewModel.State state = (PremiumConfirmationViewModel.State) this.state;
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        this.this$0.mutableState.k(state);
        return M_2.a;
    }
}
