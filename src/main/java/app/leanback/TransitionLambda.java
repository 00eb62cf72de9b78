/*
 * Wraps one stored string in a Compose function of (composer, changed). kind 0 forwards the string
 * to c_2.p, and any other kind shows it through ThemeUtilsKt.Caption. Both paths return Unit.
 */
package app.leanback;

import kotlin.Unit;


import androidx.leanback.transition.c_2;

import app.dialog2.ThemeUtilsKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TransitionLambda implements Function2 {

    public final int kind;

    public final String label;
    /**
     * Like the label, kind is fixed here. The changed parameter is dropped.
     */
    public TransitionLambda(String label, int changed, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        String content = this.label;
        // Both branches pass the fixed value RecomposeScopeImplKt.updateChangedFlags(1), not the incoming changed value.
        switch (kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                ((Integer) changed).intValue();
                // The label is passed as the content to c_2.p.
                c_2.p(content, composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                Composer composer0 = (Composer) composer;
                ((Integer) changed).intValue();
                // Every kind other than 0 lands here, for example 1 or -1.
                ThemeUtilsKt.Caption(content, composer0, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
