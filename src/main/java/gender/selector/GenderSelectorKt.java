package gender.selector;

import T.C0;
import T.f0_2;
import T.m_2;
import T.n_2;
import T.o_2;
import T.q0_2;
import T.q_2;

import app.atom.IconButtonComponents;
import app.epg.grid.NullableActionWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.compose.StepCallback;

public abstract class GenderSelectorKt {
    static {
        // Reads the field so that its class is initialised together with this one.
        a1.f_2 preloaded = a1.g_2.b;
    }

    public static final void renderGenderSelector(boolean enabled, g0.o_2 modifier, float size, Function0 content, n_2 composer, int changed) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.b0(-41094175);
        // Bit flags telling which arguments changed since the last composition.
        int dirty = (composerImpl.g(enabled) ? 4 : 2) | changed | (composerImpl.f(modifier) ? 32 : 16)
                | (composerImpl.c(size) ? 256 : 128) | (composerImpl.h(content) ? 2048 : 1024);
        // 1171 is bit 0 plus the low bit of each argument's pair (2, 16, 128, 1024). The test
        // equals 1170 only when every pair holds its lower value and bit 0 is clear, e.g.
        // 2|16|128|1024 = 1170.
        if ((dirty & 1171) == 1170 && composerImpl.D()) {
            composerImpl.T();
        } else {
            q0_2 localProvider = q_2.a;
            // enabled picks which of two string resources labels the button.
            String str = Vn.c_2.W(enabled ? 2132018558 : 2132018559, composerImpl);

            boolean changed2 = composerImpl.f(str);
            Object rememberedValue = composerImpl.O();
            f0_2 empty = m_2.a;
            // The label callback is rebuilt only when the string differs or the slot holds the
            // m_2.a marker; otherwise the cached one is reused.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new StepCallback(str, 8);
                composerImpl.j0(rememberedValue);
            }
            g0.o_2 labelledModifier = M0.q_2.b(modifier, false, (Function1) rememberedValue);
            // 7168 = 1024|2048|4096 covers content's field. The test equals 2048 only when
            // content's check returned true, so onClick is rebuilt only then.
            boolean contentChanged = (dirty & 7168) == 2048;
            Object onClick = composerImpl.O();
            if (contentChanged || onClick == empty) {
                onClick = new NullableActionWrapper(12, content);
                composerImpl.j0(onClick);
            }
            IconButtonComponents.IconButton((Function0) onClick, labelledModifier, false, null,
                    b0.c_2.d(-1853317298, new IconButtonContent(size, enabled), composerImpl),
                    composerImpl, 24576, 12);
        }
        C0 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // Registers a callback that reruns this function with the same arguments.
            recomposeScope.d = new GenderSelectorLambda(enabled, modifier, size, content, changed);
        }
    }
}
