/*
 * Captures the arguments of one DrawableIcons.themedIcon call so Compose can run that call again
 * when its scope recomposes. invoke receives the Composer and an Integer, and the getClass call on
 * the Integer throws if it is null. It then replays the call with the stored resource id,
 * description, modifier, color and border style, an updated changed mask, and the default mask
 * unchanged.
 */
package app.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeActionLambda0 implements kotlin.jvm.functions.Function2 {
    public final int $$default;
    public final Modifier modifier;
    public final long color;
    public final int resId;
    public final String contentDescription;
    public final IconBorderStyle borderStyle;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Modifier composeModifier = this.modifier;
        String str = this.contentDescription;
        int i = this.resId;
        long j = this.color;
        IconBorderStyle iconBorderStyle = this.borderStyle;
        // OR-ing 1 into the stored mask sets its lowest bit, which Compose reads as a forced
        // recomposition, so the replayed call redraws instead of reusing its last result; a stored
        // mask of 4, for example, is sent as 5.
        DrawableIcons.themedIcon(i, str, composeModifier, j, iconBorderStyle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    public ComposeActionLambda0(int i, String str, Modifier composeModifier, long j, IconBorderStyle iconBorderStyle, int i2, int i3) {
        this.resId = i;
        this.contentDescription = str;
        this.modifier = composeModifier;
        this.color = j;
        this.borderStyle = iconBorderStyle;
        this.changed = i2;
        this.$$default = i3;
    }
}
