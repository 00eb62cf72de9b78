/*
 * Replays one call to ImageBinder.render as a Function2. The constructor captures every render
 * argument except the composer. invoke, given a Composer and an Integer, passes the stored values
 * back in the same order. All fields are final, so every invocation renders with the same
 * arguments and only the Composer differs between calls.
 */
package app.button;



import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;


import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState;


import kotlin.jvm.functions.Function2;



import app.view.draw.ImageBinder;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BasicButtonContent implements Function2 {
    public final kotlin.jvm.functions.Function0 content;

    public final Modifier contentSource;

    public final BasicButtonState state;

    /**
     * Holds a Shape, not a text style, and goes to render fourth, right after state.
     */
    public final Shape textStyle;

    public final BasicButtonColors colorSet;

    public final BasicButtonBorderStroke contentStyle;

    public final PaddingValues padding;

    /**
     * Holds a MutableInteractionSource and goes to render eighth, after padding.
     */
    public final MutableInteractionSource icon;

    public final Indication shape;

    public final ComposableLambdaImpl modifier;

    /**
     * Stored raw; invoke adjusts these bits on each call instead of keeping the adjusted value.
     */
    public final int flags;

    public final int flags2;

    public BasicButtonContent(
            kotlin.jvm.functions.Function0 content,
            Modifier contentSource,
            BasicButtonState state,
            Shape textStyle,
            BasicButtonColors colorSet,
            BasicButtonBorderStroke contentStyle,
            PaddingValues padding,
            MutableInteractionSource icon,
            Indication shape,
            ComposableLambdaImpl modifier,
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
        // The second argument is only cast and checked below: a null or non-Integer value throws,
        // and the number itself is never used.
        Composer comp = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on, so flags 4 becomes 5 before T.v_2.O; flags2 passes through unchanged.
        int flagval = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ImageBinder.render(content, contentSource, this.state, textStyle, colorSet, contentStyle, padding, icon, this.shape, modifier, comp, flagval, this.flags2);
        // Returns Unit.INSTANCE, the value a Kotlin function returning Unit must give.
        return Unit.INSTANCE;
    }
}
