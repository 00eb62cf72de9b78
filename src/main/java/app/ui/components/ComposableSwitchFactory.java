package app.ui.components;

import account.navigation.NavigationHelper;

import app.atom.TextStyleKt;
import app.common.ColorUtils;
import app.common.UtilsKt;
import app.links.HashCombiner;
import app.handler.AbstractHandler;
import app.shape.DefaultShape;
import app.template.IncentiveStyle;
import app.template.TemplateVariantA;
import app.template.TemplateVariantB;
import app.theme.ComponentStyles;
import app.theme.ThemeStyles;
import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;

import O0.j0_2;

import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import app.graphics2.u_2;
import app.graphics2.w0_2;

/**
 * Produces one style value per variant from handle(), and the runtime type depends on the variant.
 * Variant 0 gives an IncentiveStyle, 28 whatever HashCombiner.createWithFlag returns, and any
 * unlisted value (negative or above 28) a j0_2 text style. Every other case gives a boxed Integer,
 * so callers must know which variant they built before casting.
 */
public final class ComposableSwitchFactory extends AbstractHandler {
    // Selects which style value handle() produces
    private final int variant;

    /**
     * Any int is accepted; values without a case reach the default text style rather than failing.
     */
    public ComposableSwitchFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object handle(n_2 composer) {
        // Each case calls Z with a constant no other case uses. Every case except 28 calls
        // q(false) before returning, and a new case should keep that pairing.
        switch (variant) {
            // The integer cases return fixed values between 1 and 8 (1, 2, 3, 4, 5, 6 or 8).
            // Twelve variants share 1, so a returned value does not identify its variant.
            case 6: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(156246936);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 7: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-880763465);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 14: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1184726780);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 8;
            }
            case 10: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(303172628);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 4;
            }
            case 24: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-1936646644);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 4;
            }
            case 27: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-752710551);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 6;
            }
            case 22: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(137374158);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 6;
            }
            case 25: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1321310251);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 3;
            }
            case 17: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-1926304423);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 9: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1340183029);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 5;
            }
            case 21: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1174384559);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 23: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-899636243);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 6;
            }
            case 19: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(294642071);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 1: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-1789720952);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 13: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-2073230115);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 16: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-889294022);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 8;
            }
            case 15: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(147716379);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 8;
            }
            case 8: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-1917773866);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 5;
            }
            case 0: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1639804018);
                q0_2 localProvider = q_2.a;
                composerImpl.Z(-849264131);
                // ComponentStyles(26) is built inside its own Z and q(false) pair, which is closed
                // before rememberStyle reads it.
                ComponentStyles componentStyles = new ComponentStyles(26);
                composerImpl.q(false);
                // The remembered value is cast to IncentiveStyle, and only its textStyle and two
                // spacings carry into the result.
                IncentiveStyle incentiveStyle = (IncentiveStyle) ColorUtils.rememberStyle(componentStyles, composerImpl, 0, 1);
                TemplateVariantA variantA = TemplateVariantA.INSTANCE;
                u_2 solidColor;
                if (variantA.equals(variantA)) {
                    composerImpl.Z(-401328298);
                    // The secondary color comes from the colors read through
                    // ColorStateUtils.localColors on every call.
                    solidColor = new w0_2(((TornadoColors) composerImpl.k(ColorStateUtils.localColors)).secondary, null);
                    composerImpl.q(false);
                } else {
                    if (!variantA.equals(TemplateVariantB.INSTANCE)) {
                        // Any variant other than A or B throws here, before the branch's own Z or
                        // q(false) runs.
                        throw NavigationHelper.createNoWhenException(composerImpl, -401330690, false);
                    }
                    composerImpl.Z(-401324543);
                    // The B branch uses the gradient directly instead of wrapping a single color.
                    solidColor = ((TornadoColors) composerImpl.k(ColorStateUtils.localColors)).gradientPrimary;
                    composerImpl.q(false);
                }
                // Rebuilt rather than modified. The background and shape (DefaultShape) are
                // replaced, textStyle and both spacings are kept, and the last argument is null.
                incentiveStyle = new IncentiveStyle(solidColor, DefaultShape.INSTANCE, incentiveStyle.textStyle, incentiveStyle.horizontalSpacing, incentiveStyle.verticalSpacing, null);
                // Matches the Z call that opened this case, after the inner pairs have already
                // closed.
                composerImpl.q(false);
                return incentiveStyle;
            }
            case 3: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-1027689157);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 3;
            }
            case 2: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(9321244);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 5: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1193257337);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 26: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(284299850);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 6;
            }
            case 28: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-306408397);
                q0_2 localProvider = q_2.a;
                // No q(false) here; composerImpl and false go to HashCombiner.createWithFlag,
                // whose result is returned unchanged.
                return HashCombiner.createWithFlag(composerImpl, false, UtilsKt.packIntAsFloatBits(2));
            }
            case 12: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-733837773);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 2;
            }
            case 20: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-2083572336);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 18: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1331652472);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 11: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-1308167641);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 1;
            }
            case 4: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-2064699558);
                q0_2 localProvider = q_2.a;
                composerImpl.q(false);
                return 6;
            }
            default: {
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(553297071);
                q0_2 localProvider = q_2.a;
                // Starts from ThemeStyles.lightStyle with the tertiary font applied.
                j0_2 withTertiaryFont = TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle);
                // Copies that style with the values packIntAsFloatBits gives for 12 and 16. The
                // other positions are passed as null or 0, and the final mask chooses which copy
                // arguments take effect.
                j0_2 textStyle = j0_2.a(withTertiaryFont, UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
                composerImpl.q(false);
                return textStyle;
            }
        }
    }
}
