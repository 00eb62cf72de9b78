package app.typography;

import app.atom.TextStyleKt;

import app.handler.AbstractHandler;

import G0.K_2;

import O0.j0_2;

import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import Xu.j_2;

/**
 * Same shape as TextStyleFactory over smaller sizes. Indices 0 to 28 have their own branches, and
 * every other index takes the default.
 */
public final class IconStyleFactory extends AbstractHandler {

    public final int index;

    public IconStyleFactory(int i) {
        this.index = i;
    }

    /**
     * Returns Object since the style branches give j0_2 values and the others give whatever K_2.g
     * returns. The caller's index decides which cast is valid.
     */
    @Override
    public final Object handle(n_2 composer) {
        int i = this.index;
        q0_2 ignored;
        // Each branch opens with Z and a number used nowhere else in the class. Branches that
        // build a j0_2 call q(false) before returning, while the K_2.g branches receive the
        // composer and false and make no further call here.
        switch (i) {
            case 0:
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(1706652273);
                ignored = q_2.a;
                // Only case 0 starts from Label, uppercased and bold, at 9 and 14. The trailing
                // nulls, zero and 16646141 are the same in every j0_2.a call.
                j0_2 c = j0_2.a(TextStyleKt.uppercase(TextStyleKt.bold(TextTypography.Label)), j_2.F(9), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl.q(false);
                return c;
            case 1:
                o_2 composerImpl2 = (o_2) composer;
                composerImpl2.Z(-828738439);
                ignored = q_2.a;
                // The K_2.g branches differ only in the value given to j_2.F, here 10.
                Object c2 = K_2.g(composerImpl2, false, j_2.F(10));
                return c2;
            case 2:
                o_2 composerImpl3 = (o_2) composer;
                composerImpl3.Z(-1502805224);
                ignored = q_2.a;
                Object c3 = K_2.g(composerImpl3, false, j_2.F(4));
                return c3;
            case 3:
                o_2 composerImpl4 = (o_2) composer;
                composerImpl4.Z(-2102485614);
                ignored = q_2.a;
                // Cases 3 and 6 give medium and regular DisplayLarge at the same 9 and 14 as case
                // 0.
                j0_2 c4 = j0_2.a(TextStyleKt.medium(TextTypography.DisplayLarge), j_2.F(9), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl4.q(false);
                return c4;
            case 4:
                o_2 composerImpl5 = (o_2) composer;
                composerImpl5.Z(-1691042600);
                ignored = q_2.a;
                Object c5 = K_2.g(composerImpl5, false, j_2.F(10));
                return c5;
            case 5:
                o_2 composerImpl6 = (o_2) composer;
                composerImpl6.Z(1929857911);
                ignored = q_2.a;
                Object c6 = K_2.g(composerImpl6, false, j_2.F(4));
                return c6;
            case 6:
                o_2 composerImpl7 = (o_2) composer;
                composerImpl7.Z(1330177521);
                ignored = q_2.a;
                j0_2 c7 = j0_2.a(TextStyleKt.regular(TextTypography.DisplayLarge), j_2.F(9), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl7.q(false);
                return c7;
            case 7:
                o_2 composerImpl8 = (o_2) composer;
                composerImpl8.Z(1741620535);
                ignored = q_2.a;
                Object c8 = K_2.g(composerImpl8, false, j_2.F(10));
                return c8;
            case 8:
                o_2 composerImpl9 = (o_2) composer;
                composerImpl9.Z(-1815758370);
                ignored = q_2.a;
                // 24 is the largest K_2.g value in this class; every other one is 10 or below.
                Object c9 = K_2.g(composerImpl9, false, j_2.F(24));
                return c9;
            case 9:
                o_2 composerImpl10 = (o_2) composer;
                composerImpl10.Z(1067553750);
                ignored = q_2.a;
                Object c10 = K_2.g(composerImpl10, false, j_2.F(4));
                return c10;
            case 10:
                o_2 composerImpl11 = (o_2) composer;
                composerImpl11.Z(-1901770926);
                ignored = q_2.a;
                // Cases 10, 13 and 16 give the bold, medium and regular set at 8 and 14. Cases 20,
                // 23 and 26 repeat it at 7 and 10.
                j0_2 c11 = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(8), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl11.q(false);
                return c11;
            case 11:
                o_2 composerImpl12 = (o_2) composer;
                composerImpl12.Z(-1490327912);
                ignored = q_2.a;
                Object c12 = K_2.g(composerImpl12, false, j_2.F(10));
                return c12;
            case 12:
                o_2 composerImpl13 = (o_2) composer;
                composerImpl13.Z(2130572599);
                ignored = q_2.a;
                Object c13 = K_2.g(composerImpl13, false, j_2.F(2));
                return c13;
            case 13:
                o_2 composerImpl14 = (o_2) composer;
                composerImpl14.Z(1530892209);
                ignored = q_2.a;
                j0_2 c14 = j0_2.a(TextStyleKt.medium(TextTypography.DisplayLarge), j_2.F(8), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl14.q(false);
                return c14;
            case 14:
                o_2 composerImpl15 = (o_2) composer;
                composerImpl15.Z(1942335223);
                ignored = q_2.a;
                Object c15 = K_2.g(composerImpl15, false, j_2.F(10));
                return c15;
            case 15:
                o_2 composerImpl16 = (o_2) composer;
                composerImpl16.Z(1268268438);
                ignored = q_2.a;
                Object c16 = K_2.g(composerImpl16, false, j_2.F(2));
                return c16;
            case 16:
                o_2 composerImpl17 = (o_2) composer;
                composerImpl17.Z(668588048);
                ignored = q_2.a;
                j0_2 c17 = j0_2.a(TextStyleKt.regular(TextTypography.DisplayLarge), j_2.F(8), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl17.q(false);
                return c17;
            case 17:
                o_2 composerImpl18 = (o_2) composer;
                composerImpl18.Z(1080031062);
                ignored = q_2.a;
                Object c18 = K_2.g(composerImpl18, false, j_2.F(10));
                return c18;
            case 18:
                o_2 composerImpl19 = (o_2) composer;
                composerImpl19.Z(405964277);
                ignored = q_2.a;
                Object c19 = K_2.g(composerImpl19, false, j_2.F(2));
                return c19;
            case 19:
                o_2 composerImpl20 = (o_2) composer;
                composerImpl20.Z(1805142141);
                ignored = q_2.a;
                // This is the only K_2.g branch here that uses 6.
                Object c20 = K_2.g(composerImpl20, false, j_2.F(6));
                return c20;
            case 20:
                o_2 composerImpl21 = (o_2) composer;
                composerImpl21.Z(1731606897);
                ignored = q_2.a;
                j0_2 c21 = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(7), null, null, 0, j_2.F(10), null, 16646141);
                composerImpl21.q(false);
                return c21;
            case 21:
                o_2 composerImpl22 = (o_2) composer;
                composerImpl22.Z(2143049911);
                ignored = q_2.a;
                Object c22 = K_2.g(composerImpl22, false, j_2.F(8));
                return c22;
            case 22:
                o_2 composerImpl23 = (o_2) composer;
                composerImpl23.Z(1468983126);
                ignored = q_2.a;
                Object c23 = K_2.g(composerImpl23, false, j_2.F(2));
                return c23;
            case 23:
                o_2 composerImpl24 = (o_2) composer;
                composerImpl24.Z(869302736);
                ignored = q_2.a;
                j0_2 c24 = j0_2.a(TextStyleKt.medium(TextTypography.DisplayLarge), j_2.F(7), null, null, 0, j_2.F(10), null, 16646141);
                composerImpl24.q(false);
                return c24;
            case 24:
                o_2 composerImpl25 = (o_2) composer;
                composerImpl25.Z(1280745750);
                ignored = q_2.a;
                Object c25 = K_2.g(composerImpl25, false, j_2.F(8));
                return c25;
            case 25:
                o_2 composerImpl26 = (o_2) composer;
                composerImpl26.Z(606678965);
                ignored = q_2.a;
                Object c26 = K_2.g(composerImpl26, false, j_2.F(2));
                return c26;
            case 26:
                o_2 composerImpl27 = (o_2) composer;
                composerImpl27.Z(6998575);
                ignored = q_2.a;
                j0_2 c27 = j0_2.a(TextStyleKt.regular(TextTypography.DisplayLarge), j_2.F(7), null, null, 0, j_2.F(10), null, 16646141);
                composerImpl27.q(false);
                return c27;
            case 27:
                o_2 composerImpl28 = (o_2) composer;
                composerImpl28.Z(418441589);
                ignored = q_2.a;
                Object c28 = K_2.g(composerImpl28, false, j_2.F(8));
                return c28;
            case 28:
                o_2 composerImpl29 = (o_2) composer;
                composerImpl29.Z(-255625196);
                ignored = q_2.a;
                Object c29 = K_2.g(composerImpl29, false, j_2.F(2));
                return c29;
            default:
                o_2 composerImpl30 = (o_2) composer;
                composerImpl30.Z(1070017424);
                ignored = q_2.a;
                // Reached by every index above 28 or below 0. At bold DisplayLarge, 12 and 16, it
                // is larger than any numbered style in this class.
                j0_2 c30 = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(12), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl30.q(false);
                return c30;
        }
    }
}
