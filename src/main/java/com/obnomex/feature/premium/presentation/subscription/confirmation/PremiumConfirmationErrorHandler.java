package com.obnomex.feature.premium.presentation.subscription.confirmation;

import Ss.M_2;

import Su.k_2;

import gt.o_2;

/**
 * Three-argument handler that uses neither the collector nor the throwable. It completes without
 * emitting anything.
 */
public final class PremiumConfirmationErrorHandler extends Ys.j_2 implements o_2 {
    public PremiumConfirmationErrorHandler(int i, Ws.d_2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k_2 flowCollector = (k_2) obj;
        Throwable th2 = (Throwable) obj2;
        Ws.d_2 continuation2 = (Ws.d_2) obj3;
        // Builds a fresh instance per invocation, with arity 3 to match invoke.
        PremiumConfirmationErrorHandler premiumConfirmationErrorHandler = new PremiumConfirmationErrorHandler(3, continuation2);
        return premiumConfirmationErrorHandler.invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        return M_2.a;
    }
}
