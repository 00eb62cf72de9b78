package app.textstyle;

import app.playback2.ConfigMarker;
import app.ui.text.TornadoTextStyle;
import app.util.ScreenLayout;

import O0.j0_2;

import kotlin.Unit;

import T.o_2;
import T.q0_2;
import T.q_2;
import T.v_2;

import kotlin.jvm.functions.Function2;

/**
 * Two variants chosen by kind. 0 returns payload's text style with alignment taken from
 * changedFlags. Any other kind renders ScreenLayout.Content for payload.
 */
public final class StyledTextComposable implements Function2 {

    public final int kind;

    public final Object payload;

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
                T.n_2 composer2 = (T.n_2) composer;
                ((Integer) changed).intValue();
                o_2 composerImpl = (o_2) composer2;
                // Z with this key and q(false) below bracket the style computation; both must run
                // on every path.
                composerImpl.Z(-1892045248);
                q0_2 marker = q_2.a;
                // Only the alignment comes from this object; the base style comes from the
                // payload's definition.
                j0_2 textStyle = j0_2.a(text1.definition.textStyle, 0L, null, null, TextBlocksKt.toAlignment(flags), 0L, null, 16744447);
                composerImpl.q(false);
                return textStyle;
            }
            default: {
                ConfigMarker text0 = (ConfigMarker) captured;
                T.n_2 composer1 = (T.n_2) composer;
                ((Integer) changed).intValue();
                // flags | 1 sets the lowest bit before passing on, e.g. 4 becomes 5.
                ScreenLayout.Content(text0, composer1, v_2.O(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
