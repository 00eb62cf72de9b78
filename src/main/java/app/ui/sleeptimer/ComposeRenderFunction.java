/*
 * Function2 with two bodies chosen by kind, which the constructor used fixes: kind 0 renders
 * SleepTimerItems.ChapterItem, kind 1 renders an entry list with a lambda remembered in the
 * composition. The untyped primary, secondary and tertiary slots hold different types per kind,
 * and invoke casts them back.
 */
package app.ui.sleeptimer;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;


import util.collections.EntryList;

import app.playback2.Chapter2;

import app.dispatch.MultiBranchLambda;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.control.ExpandedPlayerControlStyle;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public final class ComposeRenderFunction implements Function2 {
    public final int kind;
    public final Object primary;
    /**
     * Passed to both renderers as given.
     */
    public final long id;
    public final Function1 callback;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;

    public ComposeRenderFunction(Chapter2 primary, long id, Modifier secondary, Function1 callback,
                                 boolean enabled, ExpandedPlayerControlStyle tertiary, int changed) {
        this.kind = 0;
        this.primary = primary;
        this.id = id;
        this.secondary = secondary;
        this.callback = callback;
        this.enabled = enabled;
        this.tertiary = tertiary;
    }

    public ComposeRenderFunction(EntryList entryList, long id, Function1 callback,
                                 Function1 onVisibleState, boolean enabled, MutableState focusedState) {
        this.kind = 1;
        this.primary = entryList;
        this.id = id;
        this.callback = callback;
        this.secondary = onVisibleState;
        this.enabled = enabled;
        this.tertiary = focusedState;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        // Reads the changed value as a Number; only the kind 1 branch uses it.
        int changedFlag = ((Number) changedObj).intValue();
        switch (kind) {
            case 0:
                SleepTimerItems.ChapterItem((Chapter2) primary, id, (Modifier) secondary,
                        callback, enabled, (ExpandedPlayerControlStyle) tertiary,
                        (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                EntryList entryList = (EntryList) primary;
                Function1 onVisibleState = (Function1) secondary;
                MutableState state = (MutableState) tertiary;
                Composer composer2 = (Composer) composer;
                // Skips only when the low two bits are exactly 2 and the composer is skipping,
                // e.g. 6 qualifies (6 & 3 = 2) while 7 does not.
                if ((changedFlag & 3) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer2;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                boolean holder = ComposerKt.isTraceInProgress();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // Non-short-circuit | so both changed checks always run, even when the first
                // already reports a change.
                boolean changedFlag2 = composerImpl.changed(callback) | composerImpl.changed(onVisibleState);
                Object result = composerImpl.rememberedValue();
                // Builds a new MultiBranchLambda on the first pass, when nothing is remembered
                // yet, or when either function changed; otherwise the stored one is reused.
                if (changedFlag2 || result == Composer.Companion.getEmpty()) {
                    result = new MultiBranchLambda(state, callback, onVisibleState, 8);
                    composerImpl.updateRememberedValue(result);
                }
                // state reaches h only inside the remembered lambda.
                androidx.leanback.transition.c_2.h(entryList, id, null,
                        (Function1) result, enabled, composerImpl, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
