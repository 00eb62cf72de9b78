/*
 * Turns a captured jumbotron state, overlay style and modifier into a call that takes a Composer
 * and an Integer. When invoked, it draws ServiceDetails when kind is 0 and ServiceLogo for every
 * other kind, passing updateChangedFlags(1) as the flags.
 */
package app.calltoaction;

import kotlin.Unit;


import app.util3.ComposeSupportKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final JumbotronSquareState jumbotronState;
    public final JumbotronSquareOverlayStyle jumbotronStyle;
    public final Modifier modifier;

    public ActionLambda(JumbotronSquareState jumbotronSquareState, JumbotronSquareOverlayStyle jumbotronSquareOverlayStyle, Modifier composeModifier, int i, int i2) {
        this.kind = i2;
        this.jumbotronState = jumbotronSquareState;
        this.jumbotronStyle = jumbotronSquareOverlayStyle;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Kind is the constructor's last argument, so a caller that passes 0 gets the details and
        // any other value gets the logo.
        switch (this.kind) {
            case 0:
                ComposeSupportKt.ServiceDetails(this.jumbotronState, this.jumbotronStyle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ComposeSupportKt.ServiceLogo(this.jumbotronState, this.jumbotronStyle, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
