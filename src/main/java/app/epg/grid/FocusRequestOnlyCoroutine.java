package app.epg.grid;

import Ss.M_2;

import Ws.d_2;
import androidx.compose.ui.focus.FocusRequester;


/**
 * Coroutine to request focus.
 *
 * @param focusRequester Focus requester.
 * @param continuation   Continuation for the coroutine.
 */
public final class FocusRequestOnlyCoroutine extends Ys.j_2 implements gt.n_2 {
    public final FocusRequester focusRequester;

    public FocusRequestOnlyCoroutine(FocusRequester focusRequester, d_2 continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
    }

    /**
     * Each start gets a fresh instance. The scope argument is not used.
     */
    @Override
    public d_2 create(Object scope, d_2 completion) {
        FocusRequestOnlyCoroutine coroutine = new FocusRequestOnlyCoroutine(focusRequester, completion);
        return coroutine;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        return ((FocusRequestOnlyCoroutine) create((Pu.C_2) firstArg, (d_2) secondArg))
            .invokeSuspend(M_2.a);
    }

    @Override
    public Object invokeSuspend(Object arg) {
        Xs.a_2 suspendState = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(arg);
        // Requests focus on every start, with no focused or enabled check, and finishes without
        // suspending.
        focusRequester.requestFocus();
        return M_2.a;
    }
}
