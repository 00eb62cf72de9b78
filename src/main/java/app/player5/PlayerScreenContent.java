/*
 * Captures the texts, click callback, style and masks for one PaymentSectionWithAction call so
 * Compose can rerun it when its scope recomposes. invoke casts its first argument to Composer and
 * throws if the Integer mask is null. It forwards title, subtitle, description, button text and
 * footer in that order, followed by the click callback and the style. The changed mask is sent
 * with its lowest bit set, which forces the redraw, and the default flags are passed through
 * unchanged.
 */
package app.player5;

import app.ui.model.StepsStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final StepsStyle style;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String buttonText;
    public final String footer;
    public final int changed;
    public final int defaultFlags;

    public PlayerScreenContent(String title, String subtitle, String description, String buttonText, String footer, kotlin.jvm.functions.Function0 onClick, StepsStyle style, int changed, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.footer = footer;
        this.onClick = onClick;
        this.style = style;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        String str = this.title;
        StepsStyle style = this.style;
        String str2 = this.description;
        String str3 = this.buttonText;
        String str4 = this.footer;
        // The five strings share a type, so their order here must match the callee's parameters; a
        // swap would compile but would show the wrong text.
        PremiumComposablesKt.PaymentSectionWithAction(str, this.subtitle, str2, str3, str4, this.onClick, style, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
