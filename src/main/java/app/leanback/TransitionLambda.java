package app.leanback;

import kotlin.Unit;

import T.v_2;

import androidx.leanback.transition.c_2;

import app.dialog2.ThemeUtilsKt;

import kotlin.jvm.functions.Function2;

/**
 * Renders label with one of two composables: kind 0 uses c_2.p, any other kind uses
 * ThemeUtilsKt.Caption.
 */
public final class TransitionLambda implements Function2 {

    public final int kind;

    public final String label;
    public TransitionLambda(String label, int changed, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        String content = this.label;
        // Both branches pass the fixed value v_2.O(1), not the incoming changed value.
        switch (kind) {
            case 0: {
                T.n_2 composer1 = (T.n_2) composer;
                ((Integer) changed).intValue();
                c_2.p(content, composer1, v_2.O(1));
                break;
            }
            default: {
                T.n_2 composer0 = (T.n_2) composer;
                ((Integer) changed).intValue();
                ThemeUtilsKt.Caption(content, composer0, v_2.O(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
