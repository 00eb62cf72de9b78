package app.ui.content;

import kotlin.Unit;

import T.v_2;

import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2 {

    public final int kind;
    public final OfferCardItemModel state;
    public final OfferCardStyle colors;

    /**
     * The third argument is ignored; only state, colors and kind are kept.
     */
    public ClickLambda(OfferCardItemModel state, OfferCardStyle colors, int unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changedDummy) {
        int kind = this.kind;
        T.n_2 composer2 = (T.n_2) composer;
        ((Integer) changedDummy).getClass();
        // kind 0 renders details, any other value renders buttons; both pass v_2.O(1).
        switch (kind) {
            case 0: {
                int changed = v_2.O(1);
                ContentRenderer.renderDetails(state, colors, composer2, changed);
                break;
            }
            default: {
                int changed = v_2.O(1);
                ContentRenderer.renderButtons(state, colors, composer2, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
