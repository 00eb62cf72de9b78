/*
 * Picks one text style inside a Compose composition according to a fixed index. Each index opens a
 * replaceable group under its own key, then either builds a TextStyle through TextStyle.a from a
 * base style and two sp values, or returns what K_2.g gives for one sp value. Indexes 0, 3, 6, 10,
 * 13, 16, 20, 23 and 26 yield a TextStyle, as does any index outside 0 to 28; the other twenty
 * yield K_2.g results. The index is fixed at construction, so one instance always takes the same
 * branch.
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

public final class IconStyleFactory extends AbstractHandler {

    /**
     * Set once in the constructor, it selects the switch branch in handle. Negative values and
     * values above 28 fall through to the default branch.
     */
    public final int index;

    public IconStyleFactory(int i) {
        this.index = i;
    }

    /**
     * Returns Object since the style branches give TextStyle values and the others give whatever K_2.g
     * returns. The caller's index decides which cast is valid.
     */
    @Override
    public final Object handle(Composer composer) {
        int i = this.index;
        boolean ignored;
        // Each branch opens with Z and a number used nowhere else in the class. Branches that
        // build a TextStyle call q(false) before returning, while the K_2.g branches receive the
        // composer and false and make no further call here.
        switch (i) {
            case 0:
                // Every branch casts the composer this way, so a Composer that is not a
                // ComposerImpl throws ClassCastException whatever the index.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch passes its own constant key here, which keeps the groups of
                // different indexes distinct to the composer.
                composerImpl.startReplaceGroup(1706652273);
                ignored = ComposerKt.isTraceInProgress();
                // Only case 0 starts from Label, uppercased and bold, at 9 and 14. The trailing
                // nulls, zero and 16646141 are the same in every TextStyle.a call.
                TextStyle c = TextStyle.a(TextStyleKt.uppercase(TextStyleKt.bold(TextTypography.Label)), TextUnitKt.getSp(9), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                // endReplaceGroup closes the group opened at the top of this branch before the
                // style is returned.
                composerImpl.endReplaceGroup();
                return c;
            // Cases 1 and 2 follow case 0 with K_2.g at 10 and then 4 sp, and cases 4 and 5 repeat
            // that pair after case 3.
            case 1:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(-828738439);
                ignored = ComposerKt.isTraceInProgress();
                Object c2 = K_2.g(composerImpl2, false, TextUnitKt.getSp(10));
                return c2;
            case 2:
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                composerImpl3.startReplaceGroup(-1502805224);
                ignored = ComposerKt.isTraceInProgress();
                Object c3 = K_2.g(composerImpl3, false, TextUnitKt.getSp(4));
                return c3;
            // Case 3 uses the same 9 and 14 as case 0 but starts from DisplayLarge at medium
            // weight instead of the bold, uppercased Label.
            case 3:
                ComposerImpl composerImpl4 = (ComposerImpl) composer;
                composerImpl4.startReplaceGroup(-2102485614);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c4 = TextStyle.a(TextStyleKt.medium(TextTypography.DisplayLarge), TextUnitKt.getSp(9), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                composerImpl4.endReplaceGroup();
                return c4;
            case 4:
                ComposerImpl composerImpl5 = (ComposerImpl) composer;
                composerImpl5.startReplaceGroup(-1691042600);
                ignored = ComposerKt.isTraceInProgress();
                Object c5 = K_2.g(composerImpl5, false, TextUnitKt.getSp(10));
                return c5;
            case 5:
                ComposerImpl composerImpl6 = (ComposerImpl) composer;
                composerImpl6.startReplaceGroup(1929857911);
                ignored = ComposerKt.isTraceInProgress();
                Object c6 = K_2.g(composerImpl6, false, TextUnitKt.getSp(4));
                return c6;
            // Case 6 is regular-weight DisplayLarge at 9 and 14. Three K_2.g cases follow it,
            // passing 10, 24 and 4, which is one more than in the other runs.
            case 6:
                ComposerImpl composerImpl7 = (ComposerImpl) composer;
                composerImpl7.startReplaceGroup(1330177521);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c7 = TextStyle.a(TextStyleKt.regular(TextTypography.DisplayLarge), TextUnitKt.getSp(9), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                composerImpl7.endReplaceGroup();
                return c7;
            case 7:
                ComposerImpl composerImpl8 = (ComposerImpl) composer;
                composerImpl8.startReplaceGroup(1741620535);
                ignored = ComposerKt.isTraceInProgress();
                Object c8 = K_2.g(composerImpl8, false, TextUnitKt.getSp(10));
                return c8;
            case 8:
                ComposerImpl composerImpl9 = (ComposerImpl) composer;
                composerImpl9.startReplaceGroup(-1815758370);
                ignored = ComposerKt.isTraceInProgress();
                // Index 8 is the only branch that passes 24 to K_2.g.
                Object c9 = K_2.g(composerImpl9, false, TextUnitKt.getSp(24));
                return c9;
            case 9:
                ComposerImpl composerImpl10 = (ComposerImpl) composer;
                composerImpl10.startReplaceGroup(1067553750);
                ignored = ComposerKt.isTraceInProgress();
                Object c10 = K_2.g(composerImpl10, false, TextUnitKt.getSp(4));
                return c10;
            // From case 10 the first value drops to 8 while the second stays 14, cycling through
            // bold, medium and regular DisplayLarge at cases 10, 13 and 16.
            case 10:
                ComposerImpl composerImpl11 = (ComposerImpl) composer;
                composerImpl11.startReplaceGroup(-1901770926);
                ignored = ComposerKt.isTraceInProgress();
                // Worked example: an instance built with 10 returns bold DisplayLarge built by
                // TextStyle.a with 8 and 14, and its caller can cast that result to TextStyle.
                TextStyle c11 = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(8), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                composerImpl11.endReplaceGroup();
                return c11;
            // After each of the 8 and 14 styles, K_2.g takes 10 and then 2, where the 9 and 14 run
            // used 10 and then 4.
            case 11:
                ComposerImpl composerImpl12 = (ComposerImpl) composer;
                composerImpl12.startReplaceGroup(-1490327912);
                ignored = ComposerKt.isTraceInProgress();
                Object c12 = K_2.g(composerImpl12, false, TextUnitKt.getSp(10));
                return c12;
            case 12:
                ComposerImpl composerImpl13 = (ComposerImpl) composer;
                composerImpl13.startReplaceGroup(2130572599);
                ignored = ComposerKt.isTraceInProgress();
                Object c13 = K_2.g(composerImpl13, false, TextUnitKt.getSp(2));
                return c13;
            case 13:
                ComposerImpl composerImpl14 = (ComposerImpl) composer;
                composerImpl14.startReplaceGroup(1530892209);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c14 = TextStyle.a(TextStyleKt.medium(TextTypography.DisplayLarge), TextUnitKt.getSp(8), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                composerImpl14.endReplaceGroup();
                return c14;
            case 14:
                ComposerImpl composerImpl15 = (ComposerImpl) composer;
                composerImpl15.startReplaceGroup(1942335223);
                ignored = ComposerKt.isTraceInProgress();
                Object c15 = K_2.g(composerImpl15, false, TextUnitKt.getSp(10));
                return c15;
            case 15:
                ComposerImpl composerImpl16 = (ComposerImpl) composer;
                composerImpl16.startReplaceGroup(1268268438);
                ignored = ComposerKt.isTraceInProgress();
                Object c16 = K_2.g(composerImpl16, false, TextUnitKt.getSp(2));
                return c16;
            case 16:
                ComposerImpl composerImpl17 = (ComposerImpl) composer;
                composerImpl17.startReplaceGroup(668588048);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c17 = TextStyle.a(TextStyleKt.regular(TextTypography.DisplayLarge), TextUnitKt.getSp(8), null, null, 0, TextUnitKt.getSp(14), null, 16646141);
                composerImpl17.endReplaceGroup();
                return c17;
            case 17:
                ComposerImpl composerImpl18 = (ComposerImpl) composer;
                composerImpl18.startReplaceGroup(1080031062);
                ignored = ComposerKt.isTraceInProgress();
                Object c18 = K_2.g(composerImpl18, false, TextUnitKt.getSp(10));
                return c18;
            case 18:
                ComposerImpl composerImpl19 = (ComposerImpl) composer;
                composerImpl19.startReplaceGroup(405964277);
                ignored = ComposerKt.isTraceInProgress();
                Object c19 = K_2.g(composerImpl19, false, TextUnitKt.getSp(2));
                return c19;
            // Case 19 is an extra K_2.g branch at 6 sp, placed between the 8 and 14 run and the
            // next run.
            case 19:
                ComposerImpl composerImpl20 = (ComposerImpl) composer;
                composerImpl20.startReplaceGroup(1805142141);
                ignored = ComposerKt.isTraceInProgress();
                Object c20 = K_2.g(composerImpl20, false, TextUnitKt.getSp(6));
                return c20;
            // Cases 20, 23 and 26 lower both values to 7 and 10, again cycling bold, medium and
            // regular. They are the only styles here whose second value is 10 rather than 14 or
            // 16.
            case 20:
                ComposerImpl composerImpl21 = (ComposerImpl) composer;
                composerImpl21.startReplaceGroup(1731606897);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c21 = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(7), null, null, 0, TextUnitKt.getSp(10), null, 16646141);
                composerImpl21.endReplaceGroup();
                return c21;
            // In this last run each style is followed by K_2.g at 8 and then at 2. The only K_2.g
            // branches that pass 8 are 21, 24 and 27, and case 28 is the final numbered branch.
            case 21:
                ComposerImpl composerImpl22 = (ComposerImpl) composer;
                composerImpl22.startReplaceGroup(2143049911);
                ignored = ComposerKt.isTraceInProgress();
                Object c22 = K_2.g(composerImpl22, false, TextUnitKt.getSp(8));
                return c22;
            case 22:
                ComposerImpl composerImpl23 = (ComposerImpl) composer;
                composerImpl23.startReplaceGroup(1468983126);
                ignored = ComposerKt.isTraceInProgress();
                Object c23 = K_2.g(composerImpl23, false, TextUnitKt.getSp(2));
                return c23;
            case 23:
                ComposerImpl composerImpl24 = (ComposerImpl) composer;
                composerImpl24.startReplaceGroup(869302736);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c24 = TextStyle.a(TextStyleKt.medium(TextTypography.DisplayLarge), TextUnitKt.getSp(7), null, null, 0, TextUnitKt.getSp(10), null, 16646141);
                composerImpl24.endReplaceGroup();
                return c24;
            case 24:
                ComposerImpl composerImpl25 = (ComposerImpl) composer;
                composerImpl25.startReplaceGroup(1280745750);
                ignored = ComposerKt.isTraceInProgress();
                Object c25 = K_2.g(composerImpl25, false, TextUnitKt.getSp(8));
                return c25;
            case 25:
                ComposerImpl composerImpl26 = (ComposerImpl) composer;
                composerImpl26.startReplaceGroup(606678965);
                ignored = ComposerKt.isTraceInProgress();
                Object c26 = K_2.g(composerImpl26, false, TextUnitKt.getSp(2));
                return c26;
            case 26:
                ComposerImpl composerImpl27 = (ComposerImpl) composer;
                composerImpl27.startReplaceGroup(6998575);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c27 = TextStyle.a(TextStyleKt.regular(TextTypography.DisplayLarge), TextUnitKt.getSp(7), null, null, 0, TextUnitKt.getSp(10), null, 16646141);
                composerImpl27.endReplaceGroup();
                return c27;
            case 27:
                ComposerImpl composerImpl28 = (ComposerImpl) composer;
                composerImpl28.startReplaceGroup(418441589);
                ignored = ComposerKt.isTraceInProgress();
                Object c28 = K_2.g(composerImpl28, false, TextUnitKt.getSp(8));
                return c28;
            case 28:
                ComposerImpl composerImpl29 = (ComposerImpl) composer;
                composerImpl29.startReplaceGroup(-255625196);
                ignored = ComposerKt.isTraceInProgress();
                Object c29 = K_2.g(composerImpl29, false, TextUnitKt.getSp(2));
                return c29;
            // Any index not matched above, such as -1 or 29, lands here and gets bold DisplayLarge
            // at 12 and 16, the largest TextStyle.a values in this class.
            default:
                ComposerImpl composerImpl30 = (ComposerImpl) composer;
                composerImpl30.startReplaceGroup(1070017424);
                ignored = ComposerKt.isTraceInProgress();
                TextStyle c30 = TextStyle.a(TextStyleKt.bold(TextTypography.DisplayLarge), TextUnitKt.getSp(12), null, null, 0, TextUnitKt.getSp(16), null, 16646141);
                composerImpl30.endReplaceGroup();
                return c30;
        }
    }
}
