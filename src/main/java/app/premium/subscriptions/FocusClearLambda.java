package app.premium.subscriptions;

import Pu.C_2;

import Ss.M_2;

import Ys.j_2;

import gt.n_2;
import androidx.compose.ui.focus.FocusRequester;


public final class FocusClearLambda extends j_2 implements n_2 {
    public final FocusRequester focusManager;

    public FocusClearLambda(FocusRequester focusManager, Ws.d_2 continuation) {
        // Arity 2: invoke receives a scope value and a continuation.
        super(2, continuation);
        this.focusManager = focusManager;
    }

    @Override
    public final Ws.d_2 create(Object obj, Ws.d_2 continuation) {
        // Each call builds a fresh instance so every run gets its own continuation.
        return new FocusClearLambda(this.focusManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusClearLambda) create((C_2) obj, (Ws.d_2) obj2)).invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        // There is no suspension point, so the unit result is returned directly.
        this.focusManager.requestFocus();
        return M_2.a;
    }
}
