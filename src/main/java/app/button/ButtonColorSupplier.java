package app.button;

import app.graphics2.w0_2;

public final class ButtonColorSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BasicButtonColors source;

    public ButtonColorSupplier(BasicButtonColors source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Kind 0 picks the focused and kind 1 the selected background; any other value, negative
        // too, gets the disabled one.
        final int state = this.kind;
        if (state == 0) {
            return new w0_2(this.source.focusedBackgroundColor, null);
        } else if (state == 1) {
            return new w0_2(this.source.selectedBackgroundColor, null);
        } else {
            return new w0_2(this.source.disabledBackgroundColor, null);
        }
    }
}
