package app.callaction;

import T.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.atom.B0_2;

public final class ButtonContent implements Function2 {
    public final CallToActionIconStyle state;
    public final long padding;
    public final int size;


    public ButtonContent(CallToActionIconStyle state, int size, long padding) {
        this.state = state;
        this.size = size;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        T.n_2 composer = (T.n_2) obj;
        T.o_2 composerImpl;
        // When the low two bits are 2 and D() is true, T() runs and the icon is not drawn.
        if ((((Integer) changed).intValue() & 3) == 2 && (composerImpl = (T.o_2) composer).D()) {
            composerImpl.T();
        } else {
            q0_2 localProvider = T.q_2.a;
            g0.l_2 companion = g0.l_2.b;
            CallToActionIconStyle style = this.state;
            // Padding is applied first, then iconSize.
            g0.o_2 iconModifier = androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.a_2.l(companion, style.paddingValues), style.iconSize);
            // size goes into the first argument; the padding field is passed unchanged as the
            // fourth.
            B0_2.d(this.size, null, iconModifier, this.padding, null, composer, 48, 16);
        }
        return Unit.INSTANCE;
    }
}
