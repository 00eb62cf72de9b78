/*
 * Wraps a JumbotronSquareView as a Function2 taking a Composer and an Integer. Kind 0, set by the
 * one-argument constructor, collects jumbotronSquareView.scope as Compose state. It passes the
 * current JumbotronSquareState to V_2.c, together with a remembered StateContentLambda that shares
 * the same state object. It skips the work when the flags and the composer allow. Kind 1, set by
 * the two-argument constructor, calls the view's Content directly.
 */
package app.calltoaction;

import kotlin.Unit;


import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronSquareView;
import com.torvetia.app.sdk.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class JumbotronLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final JumbotronSquareView view;

    public JumbotronLambda(JumbotronSquareView jumbotronSquareView) {
        this.kind = 0;
        this.view = jumbotronSquareView;
    }

    /**
     * This overload sets kind 1; the int argument is not stored.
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
                Composer c = (Composer) $composableText;
                int changed = (Integer) $composableText2;
                int stableFlags = JumbotronSquareView.STABLE_FLAGS;
                // With changed = 2 and a skipping composer, the group is skipped and V_2.c is not
                // called. With changed = 3 or 0, the test fails and the state is collected and
                // drawn.
                if ((changed & 3) == 2 && ((ComposerImpl) c).getSkipping()) {
                    ((ComposerImpl) c).skipToGroupEnd();
                } else {
                    boolean composables = ComposerKt.isTraceInProgress();
                    // The state from T.v_2.o on the view's scope is read once here and also handed
                    // to StateContentLambda.
                    MutableState state = SnapshotStateKt.collectAsState(jumbotronSquareView.scope, null, c, 0, 1);
                    // V_2.c receives 3072 and 6 as its flags unchanged. The content lambda is
                    // remembered under a fixed key, so StateContentLambda keeps reading the same
                    // state object across recompositions.
                    V_2.c((JumbotronSquareState) state.getValue(), null, null, ComposableLambdaKt.rememberComposableLambda(1995067644, true, new StateContentLambda(state, 0), c, 54), c, 3072, 6);
                }
                break;
            }
            default: {
                Composer c = (Composer) $composableText;
                ((Integer) $composableText2).getClass();
                int stableFlags = JumbotronSquareView.STABLE_FLAGS;
                JumbotronSquareView view = this.view;
                // Kind 1 passes RecomposeScopeImplKt.updateChangedFlags(1) and ignores the incoming changed value.
                view.Content(RecomposeScopeImplKt.updateChangedFlags(1), c);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
