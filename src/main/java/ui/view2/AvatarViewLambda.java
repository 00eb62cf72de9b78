/*
 * Function2 used as two composable lambdas for an AvatarView, with the behaviour chosen by type at
 * construction. Type 0 collects the view's avatar state and draws AvatarContent from the state's
 * image, description, icon and click callback, together with the view's avatar selection. Type 1
 * hands the composer to the view's b method with freshly built flags.
 */
package ui.view2;

import kotlin.Unit;


import app.avatar.AvatarComposablesKt;
import app.avatar.AvatarState;

import com.obnomex.tornado.molecule.AvatarView;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class AvatarViewLambda implements Function2 {
    // 0 renders the avatar content, 1 re-runs the view's composable on recomposition.
    public final int type;
    public final AvatarView view;

    public AvatarViewLambda(AvatarView view) {
        this.type = 0;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        AvatarView view = this.view;
        switch (type) {
            case 0: {
                Composer composable = (Composer) composer;
                int changed = (Integer) obj;
                int stable = AvatarView.$stable;
                // Low bits equal to 2 mean nothing is forced and no parameter changed, so the
                // group is skipped if the composer is skipping.
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composable;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                boolean localProvider = ComposerKt.isTraceInProgress();
                // Collecting the flow as State makes this lambda recompose whenever stateScope
                // emits, so it reads the latest AvatarState each time.
                State state = SnapshotStateKt.collectAsState(view.stateScope, null, composable, 0, 1);
                AvatarComposablesKt.AvatarContent(((AvatarState) state.getValue()).imageUri, ((AvatarState) state.getValue()).contentDescription, null, null, ((AvatarState) state.getValue()).foregroundIcon, view.getAvatarSelection(), ((AvatarState) state.getValue()).onClick, composable, 0);
                return unit;
            }
            default: {
                Composer composable = (Composer) composer;
                ((Integer) obj).intValue();
                int stable = AvatarView.$stable;
                view.b(RecomposeScopeImplKt.updateChangedFlags(1), composable);
                return unit;
            }
        }
    }

    /**
     * Selects type 1; the int only distinguishes this constructor from the other.
     */
    public AvatarViewLambda(AvatarView view, int i) {
        this.type = 1;
        this.view = view;
    }
}
