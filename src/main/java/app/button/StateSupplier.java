/*
 * Supplies a SolidColor brush of the stored color value. invoke branches on kind, but every branch
 * builds the brush from value, so kind 0, 1 or any other number gives an equal result.
 */
package app.button;

import androidx.compose.ui.graphics.SolidColor;


public final class StateSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final long value;

    public StateSupplier(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        final int state = this.kind;
        if (state == 0) {
            return new SolidColor(this.value, null);
        } else if (state == 1) {
            return new SolidColor(this.value, null);
        } else {
            return new SolidColor(this.value, null);
        }
    }
}
