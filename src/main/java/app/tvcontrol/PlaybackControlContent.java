/*
 * Composable entry point for the playback controls. When the changed flags show no input changed
 * and the composer allows skipping, the whole group is skipped. Otherwise the default section may
 * replace the style with one resolved from the current theme and the modifier with an empty one.
 * It then renders the content through a remembered PlaybackControlLambda of kind 0. A kind 1
 * lambda set on the recompose scope re-enters this function with the same arguments when the scope
 * is invalidated.
 */
package app.tvcontrol;

import com.obnomex.feature.player.presentation.playbackcontrol.viewmodel.PlaybackViewModel;

import composeutil.KeyClickModifierKt;

import kotlin.jvm.functions.Function1;


import miniplayer.MiniPlayerControlStyle;

import runtime.Composables;
import androidx.compose.runtime.RecomposeScope;

import ui.style.PreviewSpec;

import app.theme.ThemeKey;

import app.theme4.ThemeContainer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public abstract class PlaybackControlContent {
    public static final void PlaybackControls(PlaybackViewModel viewModel, Modifier modifier, Function1 onClick, MiniPlayerControlStyle style, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1134586598);
        // Builds a changed mask: the view model and onClick contribute changed or unchanged bits
        // from changedInstance, while the modifier and style slots are ORed in as fixed bits.
        // Skipping happens only when the masked value matches the all-unchanged pattern and the
        // composer reports skipping.
        if ((((composerImpl.changedInstance(viewModel) ? 4 : 2) | changed | 0x30 | (composerImpl.changedInstance(onClick) ? 256 : 128) | 0x400) & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // If bit 0 of changed is set and the composer says defaults are still valid, the
            // default block is skipped and the passed modifier and style are kept.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Default modifier and the control style taken from the current theme
                ProvidableCompositionLocal provider = Composables.provider;
                // Reads the theme from the LocalTheme composition local, resolves its
                // playbackControl spec against this composer and remembers the resulting style.
                style = (MiniPlayerControlStyle) KeyClickModifierKt.rememberStyle(((PreviewSpec) ((ThemeContainer) composerImpl.consume(ThemeKey.LocalTheme)).styles.playbackControl).resolve(composerImpl), composerImpl, 0, 1);
                modifier = Modifier.Companion;
            }
            composerImpl.endDefaults();
            ProvidableCompositionLocal provider = Composables.provider;
            // rememberComposableLambda keeps one lambda instance across passes and updates its
            // captured arguments, so the provided scope gets current values without a new object
            // each time.
            KeyClickModifierKt.provide(null, null, ComposableLambdaKt.rememberComposableLambda(1088104247, true, new PlaybackControlLambda(viewModel, modifier, onClick, style), composerImpl, 54), composerImpl, 384, 3);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the values in effect after the default section, so a
            // restart uses the resolved style and modifier.
            scope.block = new PlaybackControlLambda(viewModel, modifier, onClick, style, changed);
        }
    }
}
