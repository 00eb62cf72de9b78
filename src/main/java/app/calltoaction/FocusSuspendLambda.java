package app.calltoaction;

import Ss.M_2;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Coroutine body that calls b() on the focus state once and never suspends.
 */
public final class FocusSuspendLambda extends Ys.j_2 implements gt.n_2 {
    public final FocusRequester focusState;

    public FocusSuspendLambda(FocusRequester focusState, Ws.d_2 continuation2) {
        super(2, continuation2);
        this.focusState = focusState;
    }

    @Override
    public final Ws.d_2 create(Object obj, Ws.d_2 continuation2) {
        return new FocusSuspendLambda(this.focusState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Pu.C_2; every invoke creates a fresh instance through
        // create.
        return ((FocusSuspendLambda) create((Pu.C_2) obj, (Ws.d_2) obj2)).invokeSuspend(M_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Xs.a_2 coroutineSingletons = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(obj);
        this.focusState.requestFocus();
        return M_2.a;
    }
}
