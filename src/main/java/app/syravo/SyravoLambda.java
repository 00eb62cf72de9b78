package app.syravo;

import Ss.M_2;


import app.support2.AppUtils;

import syravo.style.SyravoInfoStyle;


import gt.a_2;
import gt.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Replays AppUtils.SyravoContent with the captured arguments; the first invoke argument is the
 * composer and the second is unused.
 */
public final class SyravoLambda implements n_2 {
    public final SyravoInfoStyle state;
    public final a_2 onAccept;
    public final a_2 onReject;
    public final a_2 onSettings;
    public final SyravoStrings config;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    public SyravoLambda(SyravoInfoStyle state, a_2 onAccept, a_2 onReject, a_2 onSettings, SyravoStrings config, boolean enabled, Modifier modifier, int changedFlags) {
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
        // Bit 0 of the captured flags is always set before conversion.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppUtils.SyravoContent(this.state, this.onAccept, this.onReject, this.onSettings, this.config, this.enabled, this.modifier, composer, n);
        return M_2.a;
    }
}
