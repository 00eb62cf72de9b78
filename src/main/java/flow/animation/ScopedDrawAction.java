/*
 * Compose invokes this Function2 with a composer to draw a ButtonData using the captured modifier,
 * two dimensions, shape and color, and it returns Unit.
 */
package flow.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ScopedDrawAction implements Function2 {

    public final ButtonData button;
    public final Modifier modifier;
    public final float firstDimension;
    public final float secondDimension;
    public final Shape shape;
    public final long color;

    public ScopedDrawAction(
        final ButtonData button, final Modifier modifier, final float firstDimension,
        final float secondDimension, final Shape shape, final long color, final int changed) {
        this.button = button;
        this.modifier = modifier;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.shape = shape;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags passed on come from a fixed constant run through updateChangedFlags, not from
        // the changed argument, so each invocation draws with the same flags. A null changed
        // argument still throws on the line above.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        button.drawInScope(modifier, this.firstDimension, secondDimension, shape, color, composerInstance, flags);
        return Unit.INSTANCE;
    }
}
