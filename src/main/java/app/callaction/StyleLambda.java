/*
 * Replays one call-to-action composable with a stored click action, modifier and style: kind 0
 * calls AppUtils.renderCallToAction, any other kind calls CommonUtils.CallToAction.
 */
package app.callaction;

import app.common.CommonUtils;
import app.support2.AppUtils;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StyleLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int $$changed;
    public final Modifier modifier;
    public final CallToActionStyle style;

    public StyleLambda(Function0 function0, Modifier modifier, CallToActionStyle style, int changed, int kind) {
        this.kind = kind;
        this.action = function0;
        this.modifier = modifier;
        this.style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 0:
                {
                    // Both branches pass the saved mask, with its lowest bit set, through
                    // updateChangedFlags, so each replay uses the mask captured at construction
                    // rather than the caller's.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AppUtils.renderCallToAction(this.action, this.modifier, this.style, composer, flags);
                    break;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    CommonUtils.CallToAction(this.action, this.modifier, this.style, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
