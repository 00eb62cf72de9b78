package app.calltoaction;

import kotlin.Unit;

import T.o0_2;
import T.q0_2;
import T.v_2;

import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronSquareView;
import com.torvetia.app.sdk.V_2;

public final class JumbotronLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final JumbotronSquareView view;

    public JumbotronLambda(JumbotronSquareView jumbotronSquareView) {
        this.kind = 0;
        this.view = jumbotronSquareView;
    }

    /**
     * The int argument is ignored and only selects this constructor, which sets kind 1.
     */
    public JumbotronLambda(JumbotronSquareView jumbotronSquareView, int i) {
        this.kind = 1;
        this.view = jumbotronSquareView;
    }

    @Override
    public final Object invoke(Object $composableText, Object $composableText2) {
        switch (this.kind) {
            case 0: {
                JumbotronSquareView jumbotronSquareView = this.view;
                T.n_2 c = (T.n_2) $composableText;
                int changed = (Integer) $composableText2;
                int stableFlags = JumbotronSquareView.STABLE_FLAGS;
                // When the low two bits of changed equal 2 and D() is true, T() is called instead
                // of building the content.
                if ((changed & 3) == 2 && ((T.o_2) c).D()) {
                    ((T.o_2) c).T();
                } else {
                    q0_2 composables = T.q_2.a;
                    // The state from v_2.o on the view's scope is read once here and also handed
                    // to StateContentLambda.
                    o0_2 state = v_2.o(jumbotronSquareView.scope, c);
                    V_2.c((JumbotronSquareState) state.getValue(), null, null, b0.c_2.d(1995067644, new StateContentLambda(state, 0), c), c, 3072, 6);
                }
                break;
            }
            default: {
                T.n_2 c = (T.n_2) $composableText;
                ((Integer) $composableText2).getClass();
                int stableFlags = JumbotronSquareView.STABLE_FLAGS;
                JumbotronSquareView view = this.view;
                // Kind 1 passes v_2.O(1) and ignores the incoming changed value.
                view.Content(v_2.O(1), c);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
