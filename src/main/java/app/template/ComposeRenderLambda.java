/*
 * Compose restart callback that redraws a weighted chip row. It keeps the weight, items, modifier
 * and two flag ints it was built with, and on each invoke it passes them, with the Composer it is
 * given, to ChipBinder.WeightedChipRow before returning Unit.
 */
package app.template;


import app.chips.ChipBinder;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeRenderLambda implements Function2 {
    public final float weight;
    public final List items;
    public final Modifier modifier;
    /**
     * Goes through updateChangedFlags after its lowest bit is set, whereas changedFlags is passed
     * on unchanged.
     */
    public final int changed;
    public final int changedFlags;


    public ComposeRenderLambda(float weight, List items, Modifier modifier, int changed, int changedFlags)
    {
        this.weight = weight;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke( Object input, Object changed ) {
        // A second argument that is not an Integer throws ClassCastException on the next line.
        Composer composer = (Composer) input;
        ( (Integer) changed ).getClass();
        // For example, changed 6 becomes 6 | 1 = 7 before updateChangedFlags is applied.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChipBinder.WeightedChipRow( weight, items, this.modifier, composer, updated, this.changedFlags );
        return Unit.INSTANCE;
    }
}
