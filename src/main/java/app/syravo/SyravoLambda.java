/*
 * Holds everything needed to call AppUtils.SyravoContent again: a style, three Function0 values
 * named for accept, reject and settings, a strings object, an enabled flag, a modifier and a flag
 * word.
 */
package app.syravo;

import kotlin.Unit;


import app.support2.AppUtils;

import syravo.style.SyravoInfoStyle;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Replays AppUtils.SyravoContent with the captured arguments; the first invoke argument is the
 * composer and the second is unused.
 */
public final class SyravoLambda implements Function2 {
    public final SyravoInfoStyle state;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final Function0 onSettings;
    public final SyravoStrings config;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    public SyravoLambda(SyravoInfoStyle state, Function0 onAccept, Function0 onReject, Function0 onSettings, SyravoStrings config, boolean enabled, Modifier modifier, int changedFlags) {
        this.state = state;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.onSettings = onSettings;
        this.config = config;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 is set on the stored flag word and the result goes through updateChangedFlags
        // before the call; the stored value never changes, so each invoke starts from the same
        // word.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppUtils.SyravoContent(this.state, this.onAccept, this.onReject, this.onSettings, this.config, this.enabled, this.modifier, composer, n);
        return Unit.INSTANCE;
    }
}
