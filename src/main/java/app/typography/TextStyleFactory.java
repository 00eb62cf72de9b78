/*
 * Maps a fixed index to a text style inside a Compose composition. Each branch opens a replaceable
 * group under its own key. It then either builds a TextStyle through TextStyle.a from a base style
 * and two sp values and closes the group, or returns what K_2.g gives for one sp value. Indexes 0,
 * 3, 7, 10, 11, 14, 18, 19, 22, 25 and 27 give a TextStyle, as does any index outside 0 to 28; the
 * remaining eighteen give K_2.g results.
 */
package app.typography;


import app.handler.AbstractHandler;

import G0.K_2;



import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;

public final class TextStyleFactory extends AbstractHandler {

    /**
     * Fixed at construction and used only to choose the branch in handle. -1, 29 or any other
     * value outside 0 to 28 takes the default branch.
     */
    public final int index;

    public TextStyleFactory(int i) {
        this.index = i;
    }

    /**
     * Returns Object because the branches yield different kinds of value: TextStyle styles from the
     * TextStyle.a branches and the K_2.g result from the rest. Callers must cast according to the index
     * they were built with.
     */
    @Override
    public final Object handle(Composer composer) {
        int i = this.index;
        Object g = null;
        boolean ignored;
        // Each branch first calls Z with a number of its own. The TextStyle.a branches call q(false)
        // before returning, while the K_2.g branches pass the composer and false on and make no
        // further call here. A new branch should follow one of these two shapes.
        switch (i) {
            case 0:
                // Every branch casts the composer to ComposerImpl, so passing any other Composer
                // implementation throws ClassCastException.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The key passed here differs in every branch, which keeps each index's group
                // distinct to the composer.
                composerImpl.startReplaceGroup(-117717195);
                ignored = ComposerKt.isTraceInProgress();
                // Every TextStyle.a call shares the same null and zero arguments and the final
                // 16646141. Only the base style and the two sizes differ; here they are medium
                // DisplayLarge, 16 and 24.
                g = TextStyle.a(TextStyleKt.medium(TextTypography.DisplayLarge), TextUnitKt.getSp(16), null, null, 0, TextUnitKt.getSp(24), null, 16646141);
                // endReplaceGroup closes the group opened at the start of this branch before the
                // style leaves the method.
                composerImpl.endReplaceGroup();
                return g;
            // Case 1 passes 18 to K_2.g, as case 4 does, while cases 2 and 6 pass 6.
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(293725819);
                ignored = ComposerKt.isTraceInProgress();
                // A factory built with 1 returns this K_2.g result for 18 sp rather than a
                // TextStyle, so its caller cannot treat the result like the style from case 0.
                g = K_2.g(composerImpl2, false, TextUnitKt.getSp(18));
                return g;
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                composerImpl3.startReplaceGroup(-380340966);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl3, false, TextUnitKt.getSp(6));
                return g;
            // Case 3 keeps the 16 and 24 of case 0 and swaps medium weight for regular.
            case 3:
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                composerImpl4.startReplaceGroup(-980021356);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.regular(TextTypography.DisplayLarge), TextUnitKt.getSp(16), null, null, 0, TextUnitKt.getSp(24), null, 16646141);
                composerImpl4.endReplaceGroup();
                return g;
            case 4:
                ComposerImpl composerImpl5 = (ComposerImpl) composer;
                composerImpl5.startReplaceGroup(-568578342);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl5, false, TextUnitKt.getSp(18));
                return g;
            // Case 5 is the only branch in this class that passes 32 to K_2.g. It sits between the
            // 18 of case 4 and the 6 of case 6.
            case 5:
                ComposerImpl composerImpl6 = (ComposerImpl) composer;
                composerImpl6.startReplaceGroup(-1154168897);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl6, false, TextUnitKt.getSp(32));
                return g;
            case 6:
                ComposerImpl composerImpl7 = (ComposerImpl) composer;
                composerImpl7.startReplaceGroup(-1242645127);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl7, false, TextUnitKt.getSp(6));
                return g;
            // From case 7 the values drop to 12 and 16, starting with bold DisplayLarge here, then
            // medium at case 10 and regular at case 14.
            case 7:
                ComposerImpl composerImpl8 = (ComposerImpl) composer;
                composerImpl8.startReplaceGroup(82997493);
                ignored = ComposerKt.isTraceInProgress();
                // This is the same bold DisplayLarge at 12 and 16 that IconStyleFactory returns
                // from its default branch.
                g = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(12), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl8.endReplaceGroup();
                return g;
            // Cases 8, 12 and 15 pass 12 to K_2.g, and cases 9, 13 and 17 pass 4.
            case 8:
                ComposerImpl composerImpl9 = (ComposerImpl) composer;
                composerImpl9.startReplaceGroup(494440507);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl9, false, TextUnitKt.getSp(12));
                return g;
            case 9:
                ComposerImpl composerImpl10 = (ComposerImpl) composer;
                composerImpl10.startReplaceGroup(-179626278);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl10, false, TextUnitKt.getSp(4));
                return g;
            case 10:
                ComposerImpl composerImpl11 = (ComposerImpl) composer;
                composerImpl11.startReplaceGroup(-779306668);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.medium(TextTypography.DisplayLarge), TextUnitKt.getSp(12), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl11.endReplaceGroup();
                return g;
            // Case 11 is the first style built from Label rather than DisplayLarge: uppercased, at
            // medium weight, with the same 12 and 16 as case 10 just before it.
            case 11:
                ComposerImpl composerImpl12 = (ComposerImpl) composer;
                composerImpl12.startReplaceGroup(-2127440238);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.uppercase(TextStyleKt.medium(TextTypography.Label)), TextUnitKt.getSp(12), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl12.endReplaceGroup();
                return g;
            case 12:
                ComposerImpl composerImpl13 = (ComposerImpl) composer;
                composerImpl13.startReplaceGroup(-367863654);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl13, false, TextUnitKt.getSp(12));
                return g;
            case 13:
                ComposerImpl composerImpl14 = (ComposerImpl) composer;
                composerImpl14.startReplaceGroup(-1041930439);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl14, false, TextUnitKt.getSp(4));
                return g;
            case 14:
                ComposerImpl composerImpl15 = (ComposerImpl) composer;
                composerImpl15.startReplaceGroup(-1641610829);
                ignored = ComposerKt.isTraceInProgress();
                // Regular weight at 12 and 16 completes the bold, medium and regular set that
                // began at case 7.
                g = TextStyle.a(TextStyleKt.regular(TextTypography.DisplayLarge), TextUnitKt.getSp(12), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl15.endReplaceGroup();
                return g;
            case 15:
                ComposerImpl composerImpl16 = (ComposerImpl) composer;
                composerImpl16.startReplaceGroup(-1230167815);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl16, false, TextUnitKt.getSp(12));
                return g;
            // Case 16 passes 10 to K_2.g, as cases 20, 23 and 26 also do.
            case 16:
                ComposerImpl composerImpl17 = (ComposerImpl) composer;
                composerImpl17.startReplaceGroup(-1828235682);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl17, false, TextUnitKt.getSp(10));
                return g;
            case 17:
                ComposerImpl composerImpl18 = (ComposerImpl) composer;
                composerImpl18.startReplaceGroup(-1904234600);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl18, false, TextUnitKt.getSp(4));
                return g;
            // Cases 18 to 25 use 10 and 16: bold DisplayLarge here, the uppercased bold Label in
            // case 19, medium in case 22 and regular in case 25.
            case 18:
                ComposerImpl composerImpl19 = (ComposerImpl) composer;
                composerImpl19.startReplaceGroup(-578591980);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(10), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl19.endReplaceGroup();
                return g;
            case 19:
                ComposerImpl composerImpl20 = (ComposerImpl) composer;
                composerImpl20.startReplaceGroup(-1926725550);
                ignored = ComposerKt.isTraceInProgress();
                // This shares its base style with IconStyleFactory case 0, the uppercased bold
                // Label, but uses 10 and 16 instead of 9 and 14.
                g = TextStyle.a(TextStyleKt.uppercase(TextStyleKt.bold(TextTypography.Label)), TextUnitKt.getSp(10), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl20.endReplaceGroup();
                return g;
            case 20:
                ComposerImpl composerImpl21 = (ComposerImpl) composer;
                composerImpl21.startReplaceGroup(-167148966);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl21, false, TextUnitKt.getSp(10));
                return g;
            // Cases 21, 24 and 28 pass 2 to K_2.g, the smallest value passed in this class.
            case 21:
                ComposerImpl composerImpl22 = (ComposerImpl) composer;
                composerImpl22.startReplaceGroup(-841215751);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl22, false, TextUnitKt.getSp(2));
                return g;
            case 22:
                ComposerImpl composerImpl23 = (ComposerImpl) composer;
                composerImpl23.startReplaceGroup(-1440896141);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.medium(TextTypography.DisplayLarge), TextUnitKt.getSp(10), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl23.endReplaceGroup();
                return g;
            case 23:
                ComposerImpl composerImpl24 = (ComposerImpl) composer;
                composerImpl24.startReplaceGroup(-1029453127);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl24, false, TextUnitKt.getSp(10));
                return g;
            case 24:
                ComposerImpl composerImpl25 = (ComposerImpl) composer;
                composerImpl25.startReplaceGroup(-1703519912);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl25, false, TextUnitKt.getSp(2));
                return g;
            case 25:
                ComposerImpl composerImpl26 = (ComposerImpl) composer;
                composerImpl26.startReplaceGroup(1991766994);
                ignored = ComposerKt.isTraceInProgress();
                // Case 25 closes the 10 and 16 set with regular weight, which leaves case 27 as
                // the last numbered TextStyle branch.
                g = TextStyle.a(TextStyleKt.regular(TextTypography.DisplayLarge), TextUnitKt.getSp(10), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl26.endReplaceGroup();
                return g;
            case 26:
                ComposerImpl composerImpl27 = (ComposerImpl) composer;
                composerImpl27.startReplaceGroup(-1891757288);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl27, false, TextUnitKt.getSp(10));
                return g;
            // Case 27 gives the largest TextStyle.a values in this class: bold DisplayLarge at 24
            // and 30.
            case 27:
                ComposerImpl composerImpl28 = (ComposerImpl) composer;
                composerImpl28.startReplaceGroup(2067765912);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(24), null, null, 0, TextUnitKt.getSp(30), null, 16646141);
                composerImpl28.endReplaceGroup();
                return g;
            case 28:
                ComposerImpl composerImpl29 = (ComposerImpl) composer;
                composerImpl29.startReplaceGroup(1729143223);
                ignored = ComposerKt.isTraceInProgress();
                g = K_2.g(composerImpl29, false, TextUnitKt.getSp(2));
                return g;
            // Any unmatched index, such as -1 or 29, ends here with bold DisplayLarge at 9 and 14.
            // That style appears in none of the numbered cases of either factory.
            default:
                ComposerImpl composerImpl30 = (ComposerImpl) composer;
                composerImpl30.startReplaceGroup(-1240181453);
                ignored = ComposerKt.isTraceInProgress();
                g = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(9), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                composerImpl30.endReplaceGroup();
                return g;
        }
    }
}
