package app.calltoaction;

import kotlin.Unit;

import T.o0_2;

import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0 {
    public final int kind;
    public final JumbotronSquareState jumbotronState;
    public final o0_2 isVisible;

    public ToggleLambda(JumbotronSquareState jumbotronSquareState, o0_2 isVisibleProvides, int kind) {
        this.kind = kind;
        this.jumbotronState = jumbotronSquareState;
        this.isVisible = isVisibleProvides;
    }

    @Override
    public final Object invoke() {
        // For every kind, onClick runs first and only then is isVisible set to true; if onClick
        // throws, isVisible is left unchanged.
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
