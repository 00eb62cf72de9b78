/*
 * Zero-argument callback with two modes chosen by the constructor. Mode 0 writes the stored int
 * into a MutableIntState, and mode 1 passes that int to a one-argument function.
 */
package app.compose.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public ActionLambda(int number, MutableIntState stateHolder) {
        this.kind = 0;
        this.value = number;
        this.target = stateHolder;
    }

    public ActionLambda(int value, Function1 function) {
        this.kind = 1;
        this.target = function;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the function branch and returns Boolean.TRUE instead of
        // Unit, so callers get a different result type depending on which constructor built the
        // object.
        switch (this.kind) {
            case 0:
                ((MutableIntState)this.target).setIntValue(this.value);
                return Unit.INSTANCE;
            default:
                ((Function1)this.target).invoke(this.value);
                return Boolean.TRUE;
        }
    }

    public final int kind;
    public final int value;
    public final Object target;
}
