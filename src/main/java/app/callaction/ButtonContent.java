/*
 * Renders an icon-button body as a Compose lambda: unless the composer lets it skip, it builds a
 * modifier from the stored CallToActionIconStyle's paddingValues and iconSize and passes it, with
 * the stored size and padding values, to B0_2.d.
 */
package app.callaction;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.atom.B0_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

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
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // The group is skipped only when the low two bits of the changed mask equal 2 and
        // composerImpl.D() returns true; the cast to ComposerImpl happens only after the mask test
        // passes.
        if ((((Integer) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean localProvider = ComposerKt.isTraceInProgress();
            Modifier.Companion companion = Modifier.Companion;
            CallToActionIconStyle style = this.state;
            Modifier iconModifier = androidx.compose.foundation.layout.d_2.i(
                    PaddingKt.padding(companion, style.paddingValues), style.iconSize);
            B0_2.d(this.size, null, iconModifier, this.padding, null, composer, 48, 16);
        }
        return Unit.INSTANCE;
    }
}
