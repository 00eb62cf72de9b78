/*
 * Zero-argument callback that runs the captured jumbotron state's onClick, then sets the captured
 * MutableState to true and returns Unit.
 */
package app.calltoaction;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleLambda implements Function0 {
    public final int kind;
    public final JumbotronSquareState jumbotronState;
    public final MutableState isVisible;

    public ToggleLambda(JumbotronSquareState jumbotronSquareState, MutableState isVisibleProvides, int kind) {
        this.kind = kind;
        this.jumbotronState = jumbotronSquareState;
        this.isVisible = isVisibleProvides;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so kind does not affect the result. onClick runs first,
        // and if it throws, the state is never set to true.
        switch (this.kind) {
            case 0:
                this.jumbotronState.onClick.invoke();
                this.isVisible.setValue(Boolean.TRUE);
                break;
            default:
                this.jumbotronState.onClick.invoke();
                this.isVisible.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
