/*
 * Coroutine body that requests focus once, and only when isFocused reads false and isEnabled reads
 * true. requested is set true just around the requestFocus call, so code reading it during that
 * call sees true and sees false afterwards. Nothing suspends, so a single invokeSuspend call
 * completes the work.
 */
package app.epg.grid;

import kotlin.Unit;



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
public final class FocusEnabledCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;
    public final State isFocused;
    public final MutableState isEnabled;
    public final MutableState requested;

    public FocusEnabledCoroutine(FocusRequester focusRequester, State isFocused,
                      MutableState isEnabled, MutableState requested, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.isFocused = isFocused;
        this.isEnabled = isEnabled;
        this.requested = requested;
    }

    /**
     * Each launch gets a new instance bound to the new completion but sharing the same
     * FocusRequester and state objects.
     */
    @Override
    public kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        MutableState isEnabled = this.isEnabled;
        MutableState requested = this.requested;
        FocusEnabledCoroutine coroutine = new FocusEnabledCoroutine(
            focusRequester, isFocused, isEnabled, requested, completion
        );
        return coroutine;
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws, even though create ignores
     * it. The body then runs at once with Unit.
     */
    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        return ((FocusEnabledCoroutine) create((kotlinx.coroutines.CoroutineScope) firstArg, (kotlin.coroutines.Continuation) secondArg))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(arg);
        // reading the field makes sure EpgDatePickerKt is initialised
        int initTrigger = EpgDatePickerKt.initTrigger;

        // For example, isFocused false with isEnabled true requests focus, while isFocused true or
        // isEnabled false skips it. A null in either state throws on unboxing.
        if (!((Boolean) isFocused.getValue()).booleanValue()
                && Boolean.valueOf(
                    ((Boolean) isEnabled.getValue()).booleanValue()).booleanValue()) {
            // If requestFocus throws, requested stays true, because nothing resets it in a finally
            // block.
            requested.setValue(Boolean.TRUE);
            focusRequester.requestFocus();
            requested.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
