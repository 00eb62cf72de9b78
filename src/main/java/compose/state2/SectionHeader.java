package compose.state2;

import O0.j0_2;

import T.C0;
import T.n_2;
import T.q0_2;

import Vv.h_2;

import app.functional.l_2;
import app.functional.o_2;

import kotlin.jvm.functions.Function1;

import app.graphics2.D_2;

import app.atom.p0_2;
import app.atom.q_2;

/**
 * Composable section header; fills in the default color, text style and modifier when they are not given.
 */
public abstract class SectionHeader {

    public static final void showSectionHeader(String title, o_2 modifier, long color, j0_2 textStyle, Function1 onClick, n_2 composer, int i) {
        T.o_2 startRestartGroup = (T.o_2) composer;
        startRestartGroup.b0(-1460448845);
        int changed;
        // When bits 1-2 of i are clear, f(title) decides the flags: 4 is or-ed in when it returns
        // true, 2 otherwise.
        if ((i & 6) == 0) {
            changed = (startRestartGroup.f(title) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        int i2 = changed | 48;
        if ((i & 384) == 0) {
            i2 = changed | 176;
        }
        if ((i & 3072) == 0) {
            i2 |= 1024;
        }
        j0_2 resolvedTextStyle;
        // The body is skipped only when the masked flags equal 9362 and D() is true; the given
        // text style is then kept.
        if ((((i & 24576) == 0 ? i2 | (startRestartGroup.h(onClick) ? 16384 : 8192) : i2) & 9363) == 9362 && startRestartGroup.D()) {
            startRestartGroup.T();
            resolvedTextStyle = textStyle;
        } else {
            startRestartGroup.V();
            // With bit 0 set and B() false, the caller's color, style and modifier are kept;
            // otherwise color and style come from the locals and modifier becomes l_2.b.
            if ((i & 1) != 0 && !startRestartGroup.B()) {
                startRestartGroup.T();
                resolvedTextStyle = textStyle;
            } else {
                color = ((D_2) startRestartGroup.k(q_2.a)).a;
                resolvedTextStyle = (j0_2) startRestartGroup.k(p0_2.a);
                modifier = l_2.b;
            }
            startRestartGroup.r();
            q0_2 composables = T.q_2.a;
            // Unboxing throws NullPointerException if the local holds null.
            boolean booleanValue = (Boolean) startRestartGroup.k(AnimationDefaults.ANIMATION_SPEC);
            h_2.e(new IndexedStateLambda(resolvedTextStyle, 0), new SpacerLambda(color), b0.c_2.d(602639473, new BasicButtonLambda(modifier, title, booleanValue, onClick), startRestartGroup), startRestartGroup, 24576);
        }
        o_2 finalModifier = modifier;
        // The restart block captures the resolved values, so a re-run gets whatever was chosen
        // above.
        C0 endRestartGroup = startRestartGroup.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SectionHeaderInvoker(title, finalModifier, color, resolvedTextStyle, onClick, i);
        }
    }
}
