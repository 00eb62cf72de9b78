/*
 * Supplies a SolidColor brush holding one background color of the given BasicButtonColors, read
 * when invoke runs. kind chooses the color: 0 takes the focused color and 1 takes the selected
 * color.
 */
package app.button;

import androidx.compose.ui.graphics.SolidColor;


public final class ButtonColorSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BasicButtonColors source;

    public ButtonColorSupplier(BasicButtonColors source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        final int state = this.kind;
        if (state == 0) {
            return new SolidColor(this.source.focusedBackgroundColor, null);
        } else if (state == 1) {
            return new SolidColor(this.source.selectedBackgroundColor, null);
        } else {
            return new SolidColor(this.source.disabledBackgroundColor, null);
        }
    }
}
