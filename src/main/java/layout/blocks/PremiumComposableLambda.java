/*
 * Bundles several small composable bodies and one border factory behind a single Function2, with
 * lambdaId choosing the body at each call. Ids 0 to 3 and 5 take a Composer and change flags, may
 * skip, and otherwise draw nothing. Id 6 draws a "Square" image-with-text item, id 4 only checks
 * its two arguments, and any other id builds and returns a FocusBorder.Custom in the current
 * theme's primary color. PremiumDialogComposables wraps ids 0 to 2 and PremiumSectionComposables
 * wraps id 3 in ComposableLambdaImpl, and each case reads instance from its matching holder class.
 */
package layout.blocks;

import kotlin.Unit;


import app.compose4.FocusBorder;
import app.layout10.LayoutFactory;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;
import app.ui.components2.ComponentSingletons;
import app.ui.components2.TemplateImageKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;


public final /* synthetic */ class PremiumComposableLambda implements Function2 {
    public final /* synthetic */ int lambdaId;

    public /* synthetic */ PremiumComposableLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every id except the default returns this Unit; the default returns the border object
        // instead, so callers of that id must cast the result.
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // static read that forces class initialization
                PremiumDialogComposables premiumDialogComposables = PremiumDialogComposables.instance;
                // Skipping is allowed only when the low two bits of the change flags equal 2, and
                // the composer must also report getSkipping(). For example, flags 6 give 6 & 3 = 2
                // and may skip, while flags 7 give 3 and force the body to run.
                if ((intValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                PremiumDialogComposables premiumDialogComposables2 = PremiumDialogComposables.instance;
                if ((intValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider2 = ComposerKt.isTraceInProgress();
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                PremiumDialogComposables premiumDialogComposables3 = PremiumDialogComposables.instance;
                if ((intValue3 & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider3 = ComposerKt.isTraceInProgress();
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                PremiumSectionComposables premiumSectionComposables = PremiumSectionComposables.instance;
                if ((intValue4 & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider4 = ComposerKt.isTraceInProgress();
                break;
            case 4:
                ((Boolean) obj).getClass();
                ((Float) obj2).getClass();
                break;
            case 5:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                ComponentSingletons componentSingletons = ComponentSingletons.instance;
                if ((intValue5 & 3) == 2) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider5 = ComposerKt.isTraceInProgress();
                break;
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                ComponentSingletons componentSingletons2 = ComponentSingletons.instance;
                if ((intValue6 & 3) == 2) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        break;
                    }
                }
                boolean composeLocalProvider6 = ComposerKt.isTraceInProgress();
                ComposerImpl composerImpl = (ComposerImpl) composer6;
                // When O() returns Composer.Companion.getEmpty(), a new LayoutFactory(13) is created and passed to j0.
                // Otherwise the value from O() is used as it is.
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new LayoutFactory(13);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                // The remembered object is cast to Function0, so whatever sits in this slot must
                // implement it or the cast throws. Because the object is remembered, every
                // recomposition passes the same LayoutFactory instance rather than a new one.
                TemplateImageKt.renderImageWithText(null, "Square", (kotlin.jvm.functions.Function0) rememberedValue, null, composerImpl, 438, 8);
                break;
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer7;
                // The border is built inside a replace group keyed 1771813876. startReplaceGroup
                // and endReplaceGroup must stay paired, which is why the return comes only after
                // endReplaceGroup.
                composerImpl2.startReplaceGroup(1771813876);
                boolean composeLocalProvider7 = ComposerKt.isTraceInProgress();
                long j = Color.j;
                // The border takes Color.j and the theme's primary color, read from
                // ColorStateUtils.localColors.
                long primaryColor = ((TornadoColors) composerImpl2.consume(ColorStateUtils.localColors)).primaryColor;
                Dp.Companion alignment = Dp.Companion;
                // Only the fifth and sixth arguments come from this code's colors and the other
                // values are fixed, so each call yields a border that differs only in the active
                // theme's primary color.
                FocusBorder.Custom custom = new FocusBorder.Custom(null, 0.0f, 0.0f, 2, j, primaryColor, 7, null);
                composerImpl2.endReplaceGroup();
                return custom;
        }
        return unit;
    }
}
