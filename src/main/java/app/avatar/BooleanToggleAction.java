/*
 * Wraps a no-argument callback so that invoking it first changes a Boolean compose state and then
 * runs the callback, returning Unit. The kind chosen at construction decides whether the state is
 * flipped or cleared.
 */
package app.avatar;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;


public final class BooleanToggleAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public BooleanToggleAction(int kind, MutableState state, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    // Kind 2 resets the state to false instead of toggling it.
    public BooleanToggleAction(MutableState state, Function0 action) {
        this.kind = 2;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state$delegate = this.state;
        Function0 callback = this.action;
        // For every kind the state is written before action runs, so the callback already sees the
        // new value.
        switch (kind) {
            case 0:
                // Kinds 0 and 1 share these steps: the stored Boolean is read, negated and written
                // back, so the state must already hold a non-null Boolean.
                state$delegate.setValue(Boolean.valueOf(!((Boolean) state$delegate.getValue()).booleanValue()));
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                state$delegate.setValue(Boolean.valueOf(!((Boolean) state$delegate.getValue()).booleanValue()));
                callback.invoke();
                return Unit.INSTANCE;
            default:
                state$delegate.setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
