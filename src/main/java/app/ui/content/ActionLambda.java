/*
 * Holds the arguments of one ContentRenderer.renderSurface call and replays them each time it is
 * invoked with a Composer, so the same surface can be drawn again from stored state.
 */
package app.ui.content;

import kotlin.Unit;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ActionLambda implements Function2 {
    public final OfferCardItemModel state;
    public final boolean enabled;
    public final Modifier shape;
    public final OfferCardStyle colors;
    public final boolean visible;
    /**
     * The changed bits passed with the original call; invoke derives a fresh changed value from
     * them on every replay.
     */
    public final int flags;

    public ActionLambda(OfferCardItemModel state, boolean enabled, Modifier shape, OfferCardStyle colors, boolean visible, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedDummy) {
        Composer composer2 = (Composer) composer;
        ((Integer) changedDummy).getClass();
        // Bit 0 is forced on in the stored flags before T.v_2.O; the result goes to renderSurface as
        // changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContentRenderer.renderSurface(this.state, this.enabled, this.shape, this.colors, this.visible, composer2, changed);
        return Unit.INSTANCE;
    }
}
