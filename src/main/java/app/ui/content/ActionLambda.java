package app.ui.content;

import kotlin.Unit;

import T.v_2;

import app.functional.o_2;

import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final OfferCardItemModel state;
    public final boolean enabled;
    public final o_2 shape;
    public final OfferCardStyle colors;
    public final boolean visible;
    public final int flags;

    public ActionLambda(OfferCardItemModel state, boolean enabled, o_2 shape, OfferCardStyle colors, boolean visible, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedDummy) {
        T.n_2 composer2 = (T.n_2) composer;
        ((Integer) changedDummy).getClass();
        // Bit 0 is forced on in the stored flags before v_2.O; the result goes to renderSurface as
        // changed.
        int changed = v_2.O(this.flags | 1);
        ContentRenderer.renderSurface(this.state, this.enabled, this.shape, this.colors, this.visible, composer2, changed);
        return Unit.INSTANCE;
    }
}
