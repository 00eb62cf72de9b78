/*
 * Wraps an action so it runs only when a float progress state is exactly 1.0; at any other value,
 * such as 0.5, invoking it does nothing and returns Unit.
 */
package ui.tvcontrols;

import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class VisibilityGatedAction implements Function0 {
    public final Function0 $action;
    public final MutableFloatState $foldProgress$delegate;
    public final int classId;

    public VisibilityGatedAction(Function0 $action, MutableFloatState $foldProgress$delegate, int classId) {
        this.classId = classId;
        this.$action = $action;
        this.$foldProgress$delegate = $foldProgress$delegate;
    }

    @Override
    public final Object invoke() {
        // Every variant runs the action only once the progress has reached 1.
        switch (this.classId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                // This is exact float equality: a state that settles at 0.9999f instead of 1.0f
                // never runs the action.
                if (this.$foldProgress$delegate.getFloatValue() == 1.0f) {
                    this.$action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
