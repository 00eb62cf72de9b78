/*
 * Function2 body that re-invokes c_2.h with the captured list, long value, modifier, callback and
 * flag. It does not use the incoming flag argument. It passes a changed mask of 1 through
 * updateChangedFlags, so each call is forced rather than relying on flags from a previous run.
 */
package ui.tvcontrols;

import util.collections.EntryList;

import kotlin.Unit;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TransitionLambda implements Function2 {
    public final boolean $focusGuideViewModel$delegate;
    public final Function1 $onNext;
    public final Modifier $viewModel;
    public final EntryList $width;
    public final long $widthPx;

    public TransitionLambda(EntryList $width, long $widthPx, Modifier $viewModel, Function1 $onNext, boolean $focusGuideViewModel$delegate, int $i) {
        this.$width = $width;
        this.$widthPx = $widthPx;
        this.$viewModel = $viewModel;
        this.$onNext = $onNext;
        this.$focusGuideViewModel$delegate = $focusGuideViewModel$delegate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the forced bit is set; every per-parameter bit stays clear.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.leanback.transition.c_2.h(this.$width, this.$widthPx, this.$viewModel, this.$onNext, this.$focusGuideViewModel$delegate, $composer, $changed);
        return Unit.INSTANCE;
    }
}
