package app.syravo;

import kotlin.Unit;

import T.v_2;

import app.support2.AppUtils;

import syravo.style.SyravoInfoStyle;

import app.functional.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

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
    public final o_2 modifier;
    public final int changedFlags;

    public SyravoLambda(SyravoInfoStyle state, Function0 onAccept, Function0 onReject, Function0 onSettings, SyravoStrings config, boolean enabled, o_2 modifier, int changedFlags) {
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
        T.n_2 composer = (T.n_2) object;
        // Bit 0 of the captured flags is always set before conversion.
        int n = v_2.O(this.changedFlags | 1);
        AppUtils.SyravoContent(this.state, this.onAccept, this.onReject, this.onSettings, this.config, this.enabled, this.modifier, composer, n);
        return Unit.INSTANCE;
    }
}
