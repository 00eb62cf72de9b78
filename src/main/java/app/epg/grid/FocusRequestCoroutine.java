package app.epg.grid;

import Ss.M_2;



import Ws.d_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;


/**
 * Coroutine to request focus when inactive and enabled.
 *
 * @param focusRequester Focus requester.
 * @param isFocused      Current focus state.
 * @param isEnabled      Enabled state flag.
 * @param requested      Flag indicating whether focus was requested.
 * @param continuation   Continuation for the coroutine.
 */
public final class FocusRequestCoroutine extends Ys.j_2 implements gt.n_2 {
    public final FocusRequester focusRequester;
    public final State isFocused;
    public final MutableState isEnabled;
    public final MutableState requested;

    public FocusRequestCoroutine(FocusRequester focusRequester, State isFocused,
                      MutableState isEnabled, MutableState requested, d_2 continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.requested = requested;
    }

    /**
     * Each start gets a fresh instance sharing the same references. The scope argument is not
     * used.
     */
    @Override
    public d_2 create(Object scope, d_2 completion) {
        MutableState isEnabled = this.isEnabled;
        MutableState requested = this.requested;
        FocusRequestCoroutine coroutine = new FocusRequestCoroutine(
            focusRequester, isFocused, isEnabled, requested, completion
        );
        return coroutine;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        return ((FocusRequestCoroutine) create((Pu.C_2) firstArg, (d_2) secondArg))
            .invokeSuspend(M_2.a);
    }

    @Override
    public Object invokeSuspend(Object arg) {
        Xs.a_2 suspendState = Xs.a_2.COROUTINE_SUSPENDED;
        Np.a_2.W(arg);
        // reading the field makes sure EpgDatePickerKt is initialised
        int initTrigger = EpgDatePickerKt.initTrigger;

        // Focus is requested only when not already focused and enabled. Both values must be
        // Booleans, or the casts throw.
        if (!((Boolean) isFocused.getValue()).booleanValue()
                && Boolean.valueOf(
                    ((Boolean) isEnabled.getValue()).booleanValue()).booleanValue()) {
            // requested is true only while b() runs and is cleared afterwards. If b() throws, it
            // stays true.
            requested.setValue(Boolean.TRUE);
            focusRequester.requestFocus();
            requested.setValue(Boolean.FALSE);
        }

        return M_2.a;
    }
}
