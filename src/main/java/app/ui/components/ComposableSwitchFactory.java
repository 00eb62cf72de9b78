/*
 * Maps an integer variant to a style value inside a composition. handle() opens a replace group
 * keyed by a constant for each case, builds or picks the value, and in most branches closes the
 * group before returning. Most variants return a fixed small Integer. Variant 0 reads theme
 * colours through the composer to rebuild a remembered IncentiveStyle, and the default branch
 * derives a TextStyle from the light theme style. The variant is fixed at construction, so one
 * instance always takes the same branch.
 */
package app.ui.components;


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



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;

/**
 * Produces one style value per variant from handle(), and the runtime type depends on the variant.
 * Variant 0 gives an IncentiveStyle, 28 whatever HashCombiner.createWithFlag returns, and any
 * unlisted value (negative or above 28) a TextStyle text style. Every other case gives a boxed Integer,
 * so callers must know which variant they built before casting.
 */
public final class ComposableSwitchFactory extends AbstractHandler {
    // Selects which style value handle() produces
    private final int variant;

    /**
     * The variant is not range-checked; any value outside the listed cases reaches the TextStyle
     * default.
     */
    public ComposableSwitchFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Every branch casts the composer to ComposerImpl, so any other Composer implementation throws
     * ClassCastException.
     */
    @Override
    public final Object handle(Composer composer) {
        // The cases are out of numeric order and each has its own group key, but the Integer
        // results repeat: 1 for variants 1, 2, 5, 6, 7, 11, 13, 17, 18, 19, 20 and 21; 2 for 12; 3
        // for 3 and 25; 4 for 10 and 24; 5 for 8 and 9; 6 for 4, 22, 23, 26 and 27; and 8 for 14,
        // 15 and 16.
        switch (variant) {
            case 6: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each startReplaceGroup is paired with an endReplaceGroup in the same branch,
                // which keeps the composer's group structure balanced.
                composerImpl.startReplaceGroup(156246936);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                // The int literal is boxed to an Integer because handle returns Object.
                return 1;
            }
            case 7: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // A negative group key works the same as a positive one; only its uniqueness among
                // the cases matters.
                composerImpl.startReplaceGroup(-880763465);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            // Variant 14 returns 8, like variants 15 and 16, but it keeps its own group key.
            case 14: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1184726780);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 8;
            }
            // Variants 10 and 24 both return 4.
            case 10: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(303172628);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 4;
            }
            case 24: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1936646644);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 4;
            }
            // Variant 27 returns 6, the value shared with variants 4, 22, 23 and 26.
            case 27: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-752710551);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 6;
            }
            case 22: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(137374158);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 6;
            }
            // Variant 25 returns 3, the same value as variant 3.
            case 25: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1321310251);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 3;
            }
            case 17: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1926304423);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            // Variant 9 returns 5, as does variant 8.
            case 9: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1340183029);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 5;
            }
            case 21: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1174384559);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            // Variant 23 returns 6.
            case 23: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-899636243);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 6;
            }
            case 19: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(294642071);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            // Variant 1 returns 1.
            case 1: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1789720952);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            case 13: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-2073230115);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            // Variant 16 returns 8.
            case 16: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-889294022);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 8;
            }
            case 15: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(147716379);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 8;
            }
            // Variant 8 returns 5, matching variant 9.
            case 8: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1917773866);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 5;
            }
            // This is the only branch that nests groups and reads theme values through the
            // composer before returning.
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This outer group covers the whole variant-0 build and closes after the new
                // IncentiveStyle is made.
                composerImpl.startReplaceGroup(1639804018);
                boolean localProvider = ComposerKt.isTraceInProgress();
                // The inner group wraps only the construction of ComponentStyles(26), which is the
                // input to rememberStyle.
                composerImpl.startReplaceGroup(-849264131);
                ComponentStyles componentStyles = new ComponentStyles(26);
                composerImpl.endReplaceGroup();
                // rememberStyle receives the style source, the composer, 0 and 1, and its result
                // is cast to IncentiveStyle; that result's textStyle and spacings are reused
                // below.
                IncentiveStyle incentiveStyle = (IncentiveStyle) ColorUtils.rememberStyle(componentStyles, composerImpl, 0, 1);
                TemplateVariantA variantA = TemplateVariantA.INSTANCE;
                Brush solidColor;
                // The first branch reads TornadoColors from ColorStateUtils.localColors through
                // consume and wraps its secondary colour in a SolidColor brush.
                if (variantA.equals(variantA)) {
                    composerImpl.startReplaceGroup(-401328298);
                    solidColor = new SolidColor(((TornadoColors) composerImpl.consume(ColorStateUtils.localColors)).secondary, null);
                    composerImpl.endReplaceGroup();
                } else {
                    // TemplateVariantB takes the gradientPrimary brush as it is, and any other
                    // value throws NoWhenBranchMatchedException.
                    if (!variantA.equals(TemplateVariantB.INSTANCE)) {
                        // The group is opened and closed before the throw, so start and end calls
                        // stay paired on this path as well.
                        composerImpl.startReplaceGroup(-401330690); composerImpl.endReplaceGroup(); throw new kotlin.NoWhenBranchMatchedException();
                    }
                    composerImpl.startReplaceGroup(-401324543);
                    // gradientPrimary is already a Brush, so unlike the secondary colour it needs
                    // no SolidColor wrapper.
                    solidColor = ((TornadoColors) composerImpl.consume(ColorStateUtils.localColors)).gradientPrimary;
                    composerImpl.endReplaceGroup();
                }
                // The rebuilt style replaces the brush and sets the shape to
                // DefaultShape.INSTANCE. It keeps textStyle, horizontalSpacing and verticalSpacing
                // from the remembered style and passes null as the last argument.
                incentiveStyle = new IncentiveStyle(solidColor, DefaultShape.INSTANCE, incentiveStyle.textStyle, incentiveStyle.horizontalSpacing, incentiveStyle.verticalSpacing, null);
                // This closes the outer variant-0 group opened at the top of the case.
                composerImpl.endReplaceGroup();
                return incentiveStyle;
            }
            case 3: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1027689157);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                // Variant 3 returns 3.
                return 3;
            }
            case 2: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(9321244);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                // Variant 2 returns 1.
                return 1;
            }
            case 5: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1193257337);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            case 26: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(284299850);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                // Variant 26 returns 6.
                return 6;
            }
            // Variant 28 passes the composer, false and the packed bits of 2 to
            // HashCombiner.createWithFlag and returns that result unchanged.
            case 28: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-306408397);
                boolean localProvider = ComposerKt.isTraceInProgress();
                // UtilsKt.packIntAsFloatBits(2) turns the integer 2 into the packed form that
                // createWithFlag takes.
                return HashCombiner.createWithFlag(composerImpl, false, UtilsKt.packIntAsFloatBits(2));
            }
            case 12: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-733837773);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                // Variant 12 is the only case that returns 2.
                return 2;
            }
            case 20: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-2083572336);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            case 18: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1331652472);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            case 11: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1308167641);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                return 1;
            }
            case 4: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-2064699558);
                boolean localProvider = ComposerKt.isTraceInProgress();
                composerImpl.endReplaceGroup();
                // Variant 4 returns 6.
                return 6;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(553297071);
                boolean localProvider = ComposerKt.isTraceInProgress();
                // The default branch starts from ThemeStyles.lightStyle with the tertiary font
                // applied by TextStyleKt.withTertiaryFont.
                TextStyle withTertiaryFont = TextStyleKt.withTertiaryFont(ThemeStyles.lightStyle);
                // TextStyle.a copies the style with two values packed by
                // UtilsKt.packIntAsFloatBits from 12 and 16, passes null or 0 for the other
                // parameters, and supplies the constant mask 16646141.
                TextStyle textStyle = TextStyle.a(withTertiaryFont, UtilsKt.packIntAsFloatBits(12), null, null, 0, UtilsKt.packIntAsFloatBits(16), null, 16646141);
                // The group closes after the style is built and before the return, in the same
                // order as the Integer cases.
                composerImpl.endReplaceGroup();
                return textStyle;
            }
        }
    }
}
