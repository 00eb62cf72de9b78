package app.callaction;

import app.common.CommonUtils;
import app.support2.AppUtils;

import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures its arguments so the call-to-action can be redrawn later with the same values.
 */
public final class StyleLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int $$changed;
    public final g0.o_2 modifier;
    public final CallToActionStyle style;

    public StyleLambda(Function0 function0, g0.o_2 modifier, CallToActionStyle style, int changed, int kind) {
        this.kind = kind;
        this.action = function0;
        this.modifier = modifier;
        this.style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        T.n_2 composer = (T.n_2) obj;
        ((Integer) changed).getClass();
        // The changed argument is only type-checked; every branch passes the stored value with bit
        // 0 set.
        switch (this.kind) {
            case 0:
                {
                    int flags = T.v_2.O(this.$$changed | 1);
                    AppUtils.renderCallToAction(this.action, this.modifier, this.style, composer, flags);
                    break;
                }
            // Any kind other than 0, not only 1, renders through CommonUtils.
            default:
                {
                    int flags = T.v_2.O(this.$$changed | 1);
                    CommonUtils.CallToAction(this.action, this.modifier, this.style, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
