package app.premium7;

import Pu.C_2;

import Ss.M_2;

import coroutines.Continuation2;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Two-argument suspend lambda that calls b() on the captured focus requester once and completes
 * without suspending.
 */
public final class FocusRequesterSuspendLambda extends Ys.j_2 implements gt.n_2 {
    public final FocusRequester $focusRequester;

    public FocusRequesterSuspendLambda(FocusRequester focusRequester, Continuation2 continuation2) {
        super(2, continuation2);
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each run gets a fresh instance that shares only the captured focus requester.
        return new FocusRequesterSuspendLambda(this.$focusRequester, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FocusRequesterSuspendLambda lambda = (FocusRequesterSuspendLambda) create((C_2) obj, (Continuation2) obj2);
        M_2 unit = M_2.a;
        // The result of invokeSuspend is discarded, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        this.$focusRequester.requestFocus();
        return M_2.a;
    }
}
