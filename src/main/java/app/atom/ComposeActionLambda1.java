/*
 * Captures the arguments of one PainterImages.painterImage call so Compose can run it again when
 * its scope recomposes. It works like the themed-icon variant, but draws from a Painter instead of
 * a resource id. invoke checks that its Integer argument is not null, ignores the value, and
 * replays the call with the stored values. The changed mask is sent with its lowest bit set, and
 * the default mask is passed through unchanged.
 */
package app.atom;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeActionLambda1 implements kotlin.jvm.functions.Function2 {
    public final int $$default;
    public final Modifier modifier;
    public final long color;
    public final Painter painter;
    public final String contentDescription;
    public final IconBorderStyle borderStyle;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Modifier composeModifier = this.modifier;
        String str = this.contentDescription;
        Painter painter = this.painter;
        long j = this.color;
        IconBorderStyle iconBorderStyle = this.borderStyle;
        // The stored changed mask gets its lowest bit set before updateChangedFlags, which forces
        // the replay; a stored 0 is sent as 1.
        PainterImages.painterImage(painter, str, composeModifier, j, iconBorderStyle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    public ComposeActionLambda1(Painter painter, String str, Modifier composeModifier, long j, IconBorderStyle iconBorderStyle, int i, int i2) {
        this.painter = painter;
        this.contentDescription = str;
        this.modifier = composeModifier;
        this.color = j;
        this.borderStyle = iconBorderStyle;
        this.changed = i;
        this.$$default = i2;
    }
}
