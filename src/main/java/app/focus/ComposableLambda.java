/*
 * Wraps the call-to-action block render in a Function2 that takes a composer and changed flags, in
 * two variants chosen by the constructor. Kind 0 is the content body: it skips when nothing
 * changed and otherwise renders with a modifier derived from the sheet's maximum width. Kind 1
 * re-renders with the stored modifier unchanged.
 */
package app.focus;

import kotlin.Unit;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableLambda implements Function2 {
    public final int kind;
    public final ModalStyle layoutState;
    public final ModalState config;
    public final Modifier modifier;
    public final Function2 content;

    public ComposableLambda(ModalStyle layoutState, ModalState config, Modifier modifier, Function2 content) {
        this.kind = 0;
        this.layoutState = layoutState;
        this.config = config;
        this.modifier = modifier;
        this.content = content;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object num) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer currentComposer = (Composer) composer;
                // Low two bits equal to 2 mean no argument changed. The group is skipped only when
                // the composer also reports skipping; otherwise the block must render.
                if ((((Integer) num).intValue() & 3) == 2 && ((ComposerImpl) currentComposer).getSkipping()) {
                    ((ComposerImpl) currentComposer).skipToGroupEnd();
                } else {
                    // sheetMaxWidth goes to d_2.n together with 0 and 1 to derive the modifier for
                    // this render, and the call passes changed flags of 0.
                    float f = this.layoutState.sheetMaxWidth;
                    Function2 function2 = this.content;
                    PromoContentKt.renderCallToActionBlock(this.layoutState, this.config, androidx.compose.foundation.layout.d_2.n(this.modifier, 0.0f, f, 1), function2, currentComposer, 0);
                }
                return unit;
            default:
                ((Integer) num).getClass();
                // Flags come from the constant 1 rather than from stored flags, so this path
                // carries no changed information from an earlier call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PromoContentKt.renderCallToActionBlock(this.layoutState, this.config, this.modifier, this.content, (Composer) composer, flags);
                return unit;
        }
    }

    // The trailing int only selects the restart variant; its value is not used.
    public ComposableLambda(ModalStyle layoutState, ModalState config, Modifier modifier, Function2 content, int variant) {
        this.kind = 1;
        this.layoutState = layoutState;
        this.config = config;
        this.modifier = modifier;
        this.content = content;
    }
}
