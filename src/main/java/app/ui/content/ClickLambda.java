/*
 * Stores a card model and style and, when invoked with a Composer, draws either the details or the
 * buttons section through ContentRenderer depending on kind, so one class covers both sections.
 */
package app.ui.content;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickLambda implements Function2 {

    public final int kind;
    public final OfferCardItemModel state;
    public final OfferCardStyle colors;

    /**
     * state and colors are kept as references, so the lambda draws whatever those objects hold at
     * the moment it is invoked.
     */
    public ClickLambda(OfferCardItemModel state, OfferCardStyle colors, int unused, int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changedDummy) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changedDummy).getClass();
        // kind 0 renders details, any other value renders buttons; both pass RecomposeScopeImplKt.updateChangedFlags(1).
        switch (kind) {
            case 0: {
                // Unlike ActionLambda, no stored flags are merged in; both branches start from the
                // constant 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentRenderer.renderDetails(state, colors, composer2, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ContentRenderer.renderButtons(state, colors, composer2, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
