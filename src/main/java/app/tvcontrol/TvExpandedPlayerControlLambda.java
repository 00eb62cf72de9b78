/*
 * Composable lambda for the TV expanded player control fragment, with its behavior chosen by kind.
 * Kind 0 wraps a remembered kind 2 lambda in KeyClickModifierKt.provide. Kind 1 calls the
 * fragment's renderControls. Any other kind, including 2, calls
 * TvExpandedPlayerControlFragment.renderScreen. So kind 0 renders the full screen inside the
 * provided scope. Kinds 0 and 1 skip their body when nothing changed and the composer allows
 * skipping; the default branch does no such check itself.
 */
package app.tvcontrol;

import com.obnomex.feature.player.presentation.tv.control.audio.TvExpandedPlayerControlFragment;

import composeutil.KeyClickModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TvExpandedPlayerControlLambda implements Function2 {
    /**
     * Supplied by the caller; 0 and 1 have their own branches and every other value reaches the
     * default branch.
     */
    public final int kind;
    public final TvExpandedPlayerControlFragment fragment;

    public TvExpandedPlayerControlLambda(TvExpandedPlayerControlFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TvExpandedPlayerControlFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    TvExpandedPlayerControlFragment.Companion companion = TvExpandedPlayerControlFragment.Companion;
                    // Nothing changed and the composer may skip this group
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ProvidableCompositionLocal provider = Composables.provider;
                    // The nested lambda is created with kind 2, so when it runs it falls to the
                    // default branch and calls renderScreen with the same fragment.
                    KeyClickModifierKt.provide(null, null, ComposableLambdaKt.rememberComposableLambda(-1053304014, true, new TvExpandedPlayerControlLambda(fragment, 2), composer, 54), composer, 384, 3);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    TvExpandedPlayerControlFragment.Companion companion = TvExpandedPlayerControlFragment.Companion;
                    if ((changed & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ProvidableCompositionLocal provider = Composables.provider;
                    // Passes null as the first argument and 0 as changed, so renderControls is
                    // given no bits saying any argument is unchanged.
                    fragment.renderControls(null, composer, 0);
                    return unit;
                }
            default:
                // Forwards the caller's changed flags unmodified, leaving any skip decision to
                // renderScreen.
                TvExpandedPlayerControlFragment.renderScreen(fragment, (Composer) composerArg, (Integer) changedArg);
                return unit;
        }
    }
}
