/*
 * Compose lambda whose role is chosen by index: role 0 draws a typed snackbar, and role 1 restarts
 * composition of Snackbars.Snackbar for the same data and modifier. To draw, it picks a container
 * colour from the theme colours read through the localColors composition local, according to the
 * snackbar's type. It takes the theme primary colour as the second colour. It hands both colours,
 * the modifier and a remembered inner content lambda to Snackbars.SnackbarContainer. Both roles
 * return Unit.
 */
package snackbar;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;


import app.theme2.ColorStateUtils;
import app.theme2.TornadoColors;

import com.obnomex.tornado.compose.molecule.snackbar.SnackbarType;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.MergedLambdas;

import androidx.compose.material3.SnackbarData;
import snackbardata.SnackbarDimensions;
import snackbardata.typed.TypedSnackbarData;

import snackbarui.Snackbars;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SnackbarContent implements Function2 {

    /**
     * 0 for the drawing role and 1 for the restart role; only the choice of constructor sets it.
     */
    public final int index;

    public final SnackbarData state;
    public final Modifier modifier;

    public SnackbarContent(SnackbarData data, Modifier modifier) {
        this.index = 0;
        this.state = data;
        this.modifier = modifier;
    }

    /**
     * The int argument is not read; choosing this overload is what selects the restart role.
     */
    public SnackbarContent(SnackbarData data, Modifier modifier, int i) {
        this.index = 1;
        this.state = data;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int parentIndex = this.index;
        Unit unit = Unit.INSTANCE;
        SnackbarData data = this.state;
        switch (parentIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer allows skipping. For example, flags of 6 give 6 & 3 = 2, so a
                // skipping composer jumps to the group end.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ProvidableCompositionLocal compositionLocal;
                    long containerColor;
                    boolean composeLocalProvider = ComposerKt.isTraceInProgress();
                    // The data must be a TypedSnackbarData here; otherwise the cast throws
                    // ClassCastException.
                    SnackbarType type = ((TypedSnackbarData) data).type;
                    float spacing = SnackbarDimensions.spacing;
                    // Container colour depends on the snackbar type
                    switch(type.ordinal()) {
                        // Ordinals 0 to 3 map to utility1 to utility4. Each branch opens its own
                        // replace group with a distinct key, so composition tracks the branches
                        // separately. Any other ordinal throws NoWhenBranchMatchedException.
                        case 0:
                            ComposerImpl composer1 = (ComposerImpl) composer;
                            composer1.startReplaceGroup(1140619241);
                            containerColor = ((TornadoColors) composer1.consume(ColorStateUtils.localColors)).utility1;
                            composer1.endReplaceGroup();
                            break;
                        case 1:
                            ComposerImpl composer2 = (ComposerImpl) composer;
                            composer2.startReplaceGroup(1140621033);
                            containerColor = ((TornadoColors) composer2.consume(ColorStateUtils.localColors)).utility2;
                            composer2.endReplaceGroup();
                            break;
                        case 2:
                            ComposerImpl composer3 = (ComposerImpl) composer;
                            composer3.startReplaceGroup(1140622825);
                            containerColor = ((TornadoColors) composer3.consume(ColorStateUtils.localColors)).utility3;
                            composer3.endReplaceGroup();
                            break;
                        case 3:
                            ComposerImpl composer4 = (ComposerImpl) composer;
                            composer4.startReplaceGroup(1140624585);
                            containerColor = ((TornadoColors) composer4.consume(ColorStateUtils.localColors)).utility4;
                            composer4.endReplaceGroup();
                            break;
                        default:
                            ((ComposerImpl) composer).startReplaceGroup(1140617337); ((ComposerImpl) composer).endReplaceGroup(); throw new kotlin.NoWhenBranchMatchedException();
                    }
                    compositionLocal = ColorStateUtils.localColors;
                    // The theme primary colour goes into the slot that SnackbarLayer stores as
                    // contentColor.
                    long primaryColor = ((TornadoColors) ((ComposerImpl) composer).consume(compositionLocal)).primary;
                    Modifier modifier = this.modifier;
                    // The inner content lambda is remembered under a fixed key and wraps a
                    // MergedLambdas built from the same data and the value 15.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1164052746, true, new MergedLambdas(data, 15), composer, 54);
                    Snackbars.SnackbarContainer(modifier, containerColor, primaryColor, content, composer, 24624);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                // Recomposition entry point
                Composer restartComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The change flags are rebuilt from 1 through updateChangedFlags rather than taken
                // from obj2. Calling getClass on obj2 only makes a null value throw.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Snackbars.Snackbar(data, this.modifier, restartComposer, changed);
                break;
        }
        return unit;
    }
}
