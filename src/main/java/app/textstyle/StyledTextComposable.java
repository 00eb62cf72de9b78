/*
 * Provides two Compose functions of (composer, changed), chosen by kind. Both use a captured
 * payload and the stored changedFlags. Kind 0 treats the payload as a TornadoTextStyle and returns
 * a TextStyle whose alignment comes from changedFlags. Any other kind treats it as a ConfigMarker
 * and composes ScreenLayout.Content, returning Unit.
 */
package app.textstyle;

import app.playback2.ConfigMarker;
import app.ui.text.TornadoTextStyle;
import app.util.ScreenLayout;


import kotlin.Unit;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

public final class StyledTextComposable implements Function2 {

    public final int kind;

    public final Object payload;

    /**
     * Has two roles: in kind 0 it is the input to TextBlocksKt.toAlignment, and in other kinds it
     * is a changed mask for ScreenLayout.Content.
     */
    public final int changedFlags;
    public StyledTextComposable(Object payload, int changedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Object captured = this.payload;
        switch (kind) {
            case 0: {
                TornadoTextStyle text1 = (TornadoTextStyle) captured;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                composerImpl.startReplaceGroup(-1892045248);
                boolean marker = ComposerKt.isTraceInProgress();
                // The result is built by TextStyle.a from the definition's base text style, with
                // the alignment from toAlignment(flags) in place of the base one. It is returned
                // instead of Unit.
                TextStyle textStyle = TextStyle.a(text1.definition.textStyle, 0L, null, null, TextBlocksKt.toAlignment(flags), 0L, null, 16744447);
                composerImpl.endReplaceGroup();
                return textStyle;
            }
            default: {
                ConfigMarker text0 = (ConfigMarker) captured;
                Composer composer1 = (Composer) composer;
                ((Integer) changed).intValue();
                // Setting bit 0 forces the lowest flag on. For example, flags 0 becomes 1 and
                // flags 6 becomes 7 before updateChangedFlags.
                ScreenLayout.Content(text0, composer1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
