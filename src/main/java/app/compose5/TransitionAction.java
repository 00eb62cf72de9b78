/*
 * Holds a fixed set of values and, each time it is invoked with a composer and an Integer, passes
 * all of them to c_2.t together with that composer and fresh changed flags, then returns Unit. The
 * stored values never change, so one instance can be invoked repeatedly and hands c_2.t the same
 * arguments each time, apart from the composer.
 */
package app.compose5;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.Unit;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TransitionAction implements Function2 {
    public final Modifier modifier;
    public final Integer width;
    public final String label;
    public final String hint;
    public final UserAccountUrlProvider shape;
    public final float elevation;
    public final AnimationSpec colors;
    public final int flags;

    public TransitionAction(Modifier composeModifier, Integer num, String str, String str2, UserAccountUrlProvider userAccountUrlProvider, float f, AnimationSpec colorSet, int i, int i2) {
        this.modifier = composeModifier;
        this.width = num;
        this.label = str;
        this.hint = str2;
        this.shape = userAccountUrlProvider;
        this.elevation = f;
        this.colors = colorSet;
        // flags comes from the constructor's last argument and is passed as the final argument of
        // c_2.t, after the changed flags.
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or this throws. Its value is not passed
        // on; RecomposeScopeImplKt.updateChangedFlags(1) goes in its place.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        androidx.leanback.transition.c_2.t(this.modifier, this.width, this.label, this.hint, this.shape, this.elevation, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
