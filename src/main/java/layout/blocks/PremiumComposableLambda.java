package layout.blocks;

import kotlin.Unit;

import T.o_2;
import T.q0_2;
import T.q_2;

import app.compose4.FocusBorder;
import app.layout10.LayoutFactory;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;
import app.ui.components2.ComponentSingletons;
import app.ui.components2.TemplateImageKt;

import kotlin.jvm.functions.Function2;

import app.graphics2.D_2;

/**
 * One class holds eight bodies, picked by lambdaId. Ids 0 to 2 are used by
 * PremiumDialogComposables and id 3 by PremiumSectionComposables.
 */
public final /* synthetic */ class PremiumComposableLambda implements Function2 {
    public final /* synthetic */ int lambdaId;

    public /* synthetic */ PremiumComposableLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.lambdaId) {
            case 0:
                T.n_2 composer = (T.n_2) obj;
                int intValue = ((Number) obj2).intValue();
                // static read that forces class initialization
                PremiumDialogComposables premiumDialogComposables = PremiumDialogComposables.instance;
                // The body is skipped only when the low two bits equal 2 and D() returns true.
                // Otherwise execution continues past the check.
                if ((intValue & 3) == 2) {
                    o_2 composerImpl = (o_2) composer;
                    if (composerImpl.D()) {
                        composerImpl.T();
                        break;
                    }
                }
                // Cases 0 to 3 and case 5 draw nothing after the skip check; they only return
                // unit.
                q0_2 composeLocalProvider = q_2.a;
                break;
            case 1:
                T.n_2 composer2 = (T.n_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                PremiumDialogComposables premiumDialogComposables2 = PremiumDialogComposables.instance;
                if ((intValue2 & 3) == 2) {
                    o_2 composerImpl2 = (o_2) composer2;
                    if (composerImpl2.D()) {
                        composerImpl2.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider2 = q_2.a;
                break;
            case 2:
                T.n_2 composer3 = (T.n_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                PremiumDialogComposables premiumDialogComposables3 = PremiumDialogComposables.instance;
                if ((intValue3 & 3) == 2) {
                    o_2 composerImpl3 = (o_2) composer3;
                    if (composerImpl3.D()) {
                        composerImpl3.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider3 = q_2.a;
                break;
            case 3:
                T.n_2 composer4 = (T.n_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                PremiumSectionComposables premiumSectionComposables = PremiumSectionComposables.instance;
                if ((intValue4 & 3) == 2) {
                    o_2 composerImpl4 = (o_2) composer4;
                    if (composerImpl4.D()) {
                        composerImpl4.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider4 = q_2.a;
                break;
            // Case 4 only requires both arguments to be non-null, throwing NullPointerException
            // otherwise, and then returns unit.
            case 4:
                ((Boolean) obj).getClass();
                ((Float) obj2).getClass();
                break;
            case 5:
                T.n_2 composer5 = (T.n_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                ComponentSingletons componentSingletons = ComponentSingletons.instance;
                if ((intValue5 & 3) == 2) {
                    o_2 composerImpl5 = (o_2) composer5;
                    if (composerImpl5.D()) {
                        composerImpl5.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider5 = q_2.a;
                break;
            case 6:
                T.n_2 composer6 = (T.n_2) obj;
                int intValue6 = ((Number) obj2).intValue();
                ComponentSingletons componentSingletons2 = ComponentSingletons.instance;
                if ((intValue6 & 3) == 2) {
                    o_2 composerImpl6 = (o_2) composer6;
                    if (composerImpl6.D()) {
                        composerImpl6.T();
                        break;
                    }
                }
                q0_2 composeLocalProvider6 = q_2.a;
                o_2 composerImpl = (o_2) composer6;
                // When O() returns T.m_2.a, a new LayoutFactory(13) is created and passed to j0.
                // Otherwise the value from O() is used as it is.
                Object rememberedValue = composerImpl.O();
                if (rememberedValue == T.m_2.a) {
                    rememberedValue = new LayoutFactory(13);
                    composerImpl.j0(rememberedValue);
                }
                TemplateImageKt.renderImageWithText(null, "Square", (kotlin.jvm.functions.Function0) rememberedValue, null, composerImpl, 438, 8);
                break;
            default:
                // The default case returns a FocusBorder.Custom instead of unit and has no skip
                // check. Its body runs between Z(1771813876) and q(false).
                T.n_2 composer7 = (T.n_2) obj;
                int intValue7 = ((Number) obj2).intValue();
                o_2 composerImpl2 = (o_2) composer7;
                composerImpl2.Z(1771813876);
                q0_2 composeLocalProvider7 = q_2.a;
                long j = D_2.j;
                // The border takes D_2.j and the theme's primary color, read from
                // ColorStateUtils.localColors.
                long primaryColor = ((TornadoColors) composerImpl2.k(ColorStateUtils.localColors)).primaryColor;
                a1.f_2 alignment = a1.g_2.b;
                FocusBorder.Custom custom = new FocusBorder.Custom(null, 0.0f, 0.0f, 2, j, primaryColor, 7, null);
                composerImpl2.q(false);
                return custom;
        }
        return unit;
    }
}
