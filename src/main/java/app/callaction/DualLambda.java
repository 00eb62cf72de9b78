/*
 * Stores the arguments of one of two composable calls and replays it when invoked: kind 0 calls
 * SharedUtils.DrawLoadingButton with a layout, padding and icon style; kind 1 calls B0_2.a with a
 * text, modifier and padding. Each constructor fixes kind together with the types it places in
 * first and second, so the casts in invoke always match the kind set at construction.
 */
package app.callaction;

import app.util.SharedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.atom.B0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DualLambda implements Function2 {
    public final int kind;
    public final int $$changed;

    /**
     * Holds a CallToActionDownloadStyle for kind 0 and a String for kind 1; second holds the icon
     * style or the Modifier respectively.
     */
    public final Object first;
    public final long padding;
    public final Object second;

    public DualLambda(CallToActionDownloadStyle layout, long padding, CallToActionIconStyle style, int changed) {
        this.kind = 0;
        this.first = layout;
        this.padding = padding;
        this.second = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    CallToActionDownloadStyle layout = (CallToActionDownloadStyle) this.first;
                    CallToActionIconStyle style = (CallToActionIconStyle) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) changed).intValue();
                    // The saved mask with its lowest bit set goes through updateChangedFlags; the
                    // changed argument given to invoke is only unboxed.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    SharedUtils.DrawLoadingButton(layout, this.padding, style, composer, flags);
                    break;
                }
            default:
                {
                    String text = (String) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) changed).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    B0_2.a(text, modifier, this.padding, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public DualLambda(String text, Modifier modifier, long padding, int changed) {
        this.kind = 1;
        this.first = text;
        this.second = modifier;
        this.padding = padding;
        this.$$changed = changed;
    }
}
