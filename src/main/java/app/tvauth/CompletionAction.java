/*
 * Compose lambda that renders one of two layouts with the same modifier and two strings. Variant 0
 * calls ScreenLayout.render, and any other variant calls SharedUtils.render. The constructor used
 * fixes the variant.
 */
package app.tvauth;

import kotlin.Unit;



import app.util.ScreenLayout;

import app.util.SharedUtils;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CompletionAction implements Function2 {
    public final int variant;
    public final String primaryText;
    public final Modifier modifier;
    public final String secondaryText;

    /**
     * Builds variant 0. Here primaryText comes before modifier, while the variant-1 constructor
     * takes both strings first.
     */
    public CompletionAction(String primaryText, Modifier modifier, String secondaryText, int i) {
        this.variant = 0;
        this.primaryText = primaryText;
        this.modifier = modifier;
        this.secondaryText = secondaryText;
    }

    @Override // function.Function2
    public final Object invoke(Object composerObject, Object changed) {
        int variant = this.variant;
        // The cast and getClass call make a null or non-Integer changed argument throw. Its value
        // is otherwise unused, and a constant 1 goes through updateChangedFlags instead.
        Composer composer = (Composer) composerObject;
        ((Integer) changed).getClass();
        switch (variant) {
            case 0:
                ScreenLayout.render(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.primaryText, this.secondaryText);
                break;
            // Every variant other than 0 lands here, including 1.
            default:
                SharedUtils.render(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.primaryText, this.secondaryText);
                break;
        }
        return Unit.INSTANCE;
    }

    public CompletionAction(String primaryText, String secondaryText, Modifier modifier, int i) {
        this.variant = 1;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
    }
}
