package app.button;

import D.l_2;

import E.n0_2;

import kotlin.Unit;

import T.v_2;

import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;

import app.functional.o_2;

import kotlin.jvm.functions.Function2;

import app.graphics2.t0_2;

import z.h0_2;

import app.view.draw.ImageBinder;

/**
 * Captures every render argument at construction so invoke can call ImageBinder.render later with
 * the composer it is handed.
 */
public final class BasicButtonContent implements Function2 {
    public final kotlin.jvm.functions.Function0 content;

    public final o_2 contentSource;

    public final BasicButtonState state;

    public final t0_2 textStyle;

    public final BasicButtonColors colorSet;

    public final BasicButtonBorderStroke contentStyle;

    public final n0_2 padding;

    public final l_2 icon;

    public final h0_2 shape;

    public final b0.b modifier;

    public final int flags;

    public final int flags2;

    public BasicButtonContent(
            kotlin.jvm.functions.Function0 content,
            o_2 contentSource,
            BasicButtonState state,
            t0_2 textStyle,
            BasicButtonColors colorSet,
            BasicButtonBorderStroke contentStyle,
            n0_2 padding,
            l_2 icon,
            h0_2 shape,
            b0.b modifier,
            int flags,
            int flags2) {
        this.content = content;
        this.contentSource = contentSource;
        this.state = state;
        this.textStyle = textStyle;
        this.colorSet = colorSet;
        this.contentStyle = contentStyle;
        this.padding = padding;
        this.icon = icon;
        this.shape = shape;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The second argument must be a non-null Integer, since the cast and getClass throw
        // otherwise; its value is never used.
        T.n_2 comp = (T.n_2) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on, so flags 4 becomes 5 before v_2.O; flags2 passes through unchanged.
        int flagval = v_2.O(this.flags | 1);
        ImageBinder.render(content, contentSource, this.state, textStyle, colorSet, contentStyle, padding, icon, this.shape, modifier, comp, flagval, this.flags2);
        return Unit.INSTANCE;
    }
}
