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
 * Picks one of thirty fixed values by index. Indices 0 to 28 have their own branch, and anything
 * else, negative included, falls to the default branch.
 */
public final class TextStyleFactory extends AbstractHandler {

    public final int index;

    public TextStyleFactory(int i) {
        this.index = i;
    }

    /**
     * Returns Object because the branches yield different kinds of value: j0_2 styles from the
     * j0_2.a branches and the K_2.g result from the rest. Callers must cast according to the index
     * they were built with.
     */
    @Override
    public final Object handle(n_2 composer) {
        int i = this.index;
        Object g = null;
        q0_2 ignored;
        // Each branch first calls Z with a number of its own. The j0_2.a branches call q(false)
        // before returning, while the K_2.g branches pass the composer and false on and make no
        // further call here. A new branch should follow one of these two shapes.
        switch (i) {
            case 0:
                o_2 composerImpl = (o_2) composer;
                composerImpl.Z(-117717195);
                ignored = q_2.a;
                // Every j0_2.a call shares the same null and zero arguments and the final
                // 16646141. Only the base style and the two sizes differ; here they are medium
                // DisplayLarge, 16 and 24.
                g = j0_2.a(TextStyleKt.medium(TextTypography.DisplayLarge), j_2.F(16), null, null, 0, j_2.F(24), null, 16646141);
                composerImpl.q(false);
                return g;
            case 1:
                o_2 composerImpl2 = (o_2) composer;
                composerImpl2.Z(293725819);
                ignored = q_2.a;
                // The K_2.g branches differ only in the value given to j_2.F, and the same value
                // recurs at several indices, such as 18 here and in case 4.
                g = K_2.g(composerImpl2, false, j_2.F(18));
                return g;
            case 2:
                o_2 composerImpl3 = (o_2) composer;
                composerImpl3.Z(-380340966);
                ignored = q_2.a;
                g = K_2.g(composerImpl3, false, j_2.F(6));
                return g;
            case 3:
                o_2 composerImpl4 = (o_2) composer;
                composerImpl4.Z(-980021356);
                ignored = q_2.a;
                // Same sizes as case 0, with regular weight instead of medium.
                g = j0_2.a(TextStyleKt.regular(TextTypography.DisplayLarge), j_2.F(16), null, null, 0, j_2.F(24), null, 16646141);
                composerImpl4.q(false);
                return g;
            case 4:
                o_2 composerImpl5 = (o_2) composer;
                composerImpl5.Z(-568578342);
                ignored = q_2.a;
                g = K_2.g(composerImpl5, false, j_2.F(18));
                return g;
            case 5:
                o_2 composerImpl6 = (o_2) composer;
                composerImpl6.Z(-1154168897);
                ignored = q_2.a;
                // 32 is the largest value passed to K_2.g in this class.
                g = K_2.g(composerImpl6, false, j_2.F(32));
                return g;
            case 6:
                o_2 composerImpl7 = (o_2) composer;
                composerImpl7.Z(-1242645127);
                ignored = q_2.a;
                g = K_2.g(composerImpl7, false, j_2.F(6));
                return g;
            case 7:
                o_2 composerImpl8 = (o_2) composer;
                composerImpl8.Z(82997493);
                ignored = q_2.a;
                // Cases 7, 10 and 14 give the bold, medium and regular set at 12 and 16. Cases 18,
                // 22 and 25 repeat it at 10 and 16.
                g = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(12), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl8.q(false);
                return g;
            case 8:
                o_2 composerImpl9 = (o_2) composer;
                composerImpl9.Z(494440507);
                ignored = q_2.a;
                g = K_2.g(composerImpl9, false, j_2.F(12));
                return g;
            case 9:
                o_2 composerImpl10 = (o_2) composer;
                composerImpl10.Z(-179626278);
                ignored = q_2.a;
                g = K_2.g(composerImpl10, false, j_2.F(4));
                return g;
            case 10:
                o_2 composerImpl11 = (o_2) composer;
                composerImpl11.Z(-779306668);
                ignored = q_2.a;
                g = j0_2.a(TextStyleKt.medium(TextTypography.DisplayLarge), j_2.F(12), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl11.q(false);
                return g;
            case 11:
                o_2 composerImpl12 = (o_2) composer;
                composerImpl12.Z(-2127440238);
                ignored = q_2.a;
                // Only cases 11 and 19 start from Label rather than DisplayLarge, and both
                // uppercase it.
                g = j0_2.a(TextStyleKt.uppercase(TextStyleKt.medium(TextTypography.Label)), j_2.F(12), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl12.q(false);
                return g;
            case 12:
                o_2 composerImpl13 = (o_2) composer;
                composerImpl13.Z(-367863654);
                ignored = q_2.a;
                g = K_2.g(composerImpl13, false, j_2.F(12));
                return g;
            case 13:
                o_2 composerImpl14 = (o_2) composer;
                composerImpl14.Z(-1041930439);
                ignored = q_2.a;
                g = K_2.g(composerImpl14, false, j_2.F(4));
                return g;
            case 14:
                o_2 composerImpl15 = (o_2) composer;
                composerImpl15.Z(-1641610829);
                ignored = q_2.a;
                g = j0_2.a(TextStyleKt.regular(TextTypography.DisplayLarge), j_2.F(12), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl15.q(false);
                return g;
            case 15:
                o_2 composerImpl16 = (o_2) composer;
                composerImpl16.Z(-1230167815);
                ignored = q_2.a;
                g = K_2.g(composerImpl16, false, j_2.F(12));
                return g;
            case 16:
                o_2 composerImpl17 = (o_2) composer;
                composerImpl17.Z(-1828235682);
                ignored = q_2.a;
                g = K_2.g(composerImpl17, false, j_2.F(10));
                return g;
            case 17:
                o_2 composerImpl18 = (o_2) composer;
                composerImpl18.Z(-1904234600);
                ignored = q_2.a;
                g = K_2.g(composerImpl18, false, j_2.F(4));
                return g;
            case 18:
                o_2 composerImpl19 = (o_2) composer;
                composerImpl19.Z(-578591980);
                ignored = q_2.a;
                g = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(10), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl19.q(false);
                return g;
            case 19:
                o_2 composerImpl20 = (o_2) composer;
                composerImpl20.Z(-1926725550);
                ignored = q_2.a;
                g = j0_2.a(TextStyleKt.uppercase(TextStyleKt.bold(TextTypography.Label)), j_2.F(10), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl20.q(false);
                return g;
            case 20:
                o_2 composerImpl21 = (o_2) composer;
                composerImpl21.Z(-167148966);
                ignored = q_2.a;
                g = K_2.g(composerImpl21, false, j_2.F(10));
                return g;
            case 21:
                o_2 composerImpl22 = (o_2) composer;
                composerImpl22.Z(-841215751);
                ignored = q_2.a;
                g = K_2.g(composerImpl22, false, j_2.F(2));
                return g;
            case 22:
                o_2 composerImpl23 = (o_2) composer;
                composerImpl23.Z(-1440896141);
                ignored = q_2.a;
                g = j0_2.a(TextStyleKt.medium(TextTypography.DisplayLarge), j_2.F(10), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl23.q(false);
                return g;
            case 23:
                o_2 composerImpl24 = (o_2) composer;
                composerImpl24.Z(-1029453127);
                ignored = q_2.a;
                g = K_2.g(composerImpl24, false, j_2.F(10));
                return g;
            case 24:
                o_2 composerImpl25 = (o_2) composer;
                composerImpl25.Z(-1703519912);
                ignored = q_2.a;
                g = K_2.g(composerImpl25, false, j_2.F(2));
                return g;
            case 25:
                o_2 composerImpl26 = (o_2) composer;
                composerImpl26.Z(1991766994);
                ignored = q_2.a;
                g = j0_2.a(TextStyleKt.regular(TextTypography.DisplayLarge), j_2.F(10), null, null, 0, j_2.F(16), null, 16646141);
                composerImpl26.q(false);
                return g;
            case 26:
                o_2 composerImpl27 = (o_2) composer;
                composerImpl27.Z(-1891757288);
                ignored = q_2.a;
                g = K_2.g(composerImpl27, false, j_2.F(10));
                return g;
            case 27:
                o_2 composerImpl28 = (o_2) composer;
                composerImpl28.Z(2067765912);
                ignored = q_2.a;
                // This is the largest style here: bold DisplayLarge at 24 and 30.
                g = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(24), null, null, 0, j_2.F(30), null, 16646141);
                composerImpl28.q(false);
                return g;
            case 28:
                o_2 composerImpl29 = (o_2) composer;
                composerImpl29.Z(1729143223);
                ignored = q_2.a;
                g = K_2.g(composerImpl29, false, j_2.F(2));
                return g;
            default:
                o_2 composerImpl30 = (o_2) composer;
                composerImpl30.Z(-1240181453);
                ignored = q_2.a;
                // Also reached by any out-of-range index, so a wrong index yields bold
                // DisplayLarge at 9 and 14 instead of failing.
                g = j0_2.a(TextStyleKt.bold(TextTypography.DisplayLarge), j_2.F(9), null, null, 0, j_2.F(14), null, 16646141);
                composerImpl30.q(false);
                return g;
        }
    }
}
