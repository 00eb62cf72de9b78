package app.callaction;

import app.util.SharedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.atom.B0_2;

/**
 * kind decides the types held in first and second. The first constructor sets kind 0, the second
 * sets kind 1.
 */
public final class DualLambda implements Function2 {
    public final int kind;
    public final int $$changed;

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
        // The casts below throw ClassCastException if first or second do not match the kind set by
        // the constructor.
        switch (this.kind) {
            case 0:
                {
                    CallToActionDownloadStyle layout = (CallToActionDownloadStyle) this.first;
                    CallToActionIconStyle style = (CallToActionIconStyle) this.second;
                    T.n_2 composer = (T.n_2) obj;
                    ((Integer) changed).intValue();
                    // Bit 0 is forced on the stored changed value; the argument passed to invoke
                    // is ignored.
                    int flags = T.v_2.O(this.$$changed | 1);
                    SharedUtils.DrawLoadingButton(layout, this.padding, style, composer, flags);
                    break;
                }
            // The text overload lands here. Any kind other than 0 reads first as a String and
            // second as a modifier.
            default:
                {
                    String text = (String) this.first;
                    g0.o_2 modifier = (g0.o_2) this.second;
                    T.n_2 composer = (T.n_2) obj;
                    ((Integer) changed).getClass();
                    int flags = T.v_2.O(this.$$changed | 1);
                    B0_2.a(text, modifier, this.padding, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The only constructor that sets kind 1.
     */
    public DualLambda(String text, g0.o_2 modifier, long padding, int changed) {
        this.kind = 1;
        this.first = text;
        this.second = modifier;
        this.padding = padding;
        this.$$changed = changed;
    }
}
