/*
 * Replays a call to PlaybackOptionsPanel.PlayerProgressOverlay for recomposition. The constructor
 * stores the seventeen values the overlay takes, plus two changed masks and a third int. invoke
 * receives only a Composer and a flag number. It forwards the stored values with that composer, so
 * the overlay runs again with the inputs it last had.
 */
package ui.tvcontrols;

import kotlin.Unit;


import app.playback2.ConfigProvider;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.control.ExpandedPlayerControlStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ExpandedPlayerControlContent implements Function2 {
    public final ExpandedPlayerControlStyle $analytics;
    public final Function1 $fps;
    public final Modifier $focusState;
    public final int $lazyRowSpacing;
    public final Function1 $onBack;
    public final Function0 $onBrightness;
    public final Function1 $onChapters;
    public final Function0 $onCollapse;
    public final Function2 $onEnter;
    public final Function0 $onPlay;
    public final Function1 $onSpeed;
    public final Function0 $points;
    public final Function0 $selectedChapters;
    public final Function0 $settings;
    public final Function1 $skipSegments;
    public final Function1 $timeline;
    public final Function1 $title;
    public final ConfigProvider $uiState;
    public final int $validTo;
    public final int $validateMonotonicKeys;

    public ExpandedPlayerControlContent(ConfigProvider $uiState, Modifier $focusState, Function1 $onBack, Function0 $onPlay, Function0 $onCollapse, Function0 $onBrightness, Function0 $points, Function0 $selectedChapters, Function0 $settings, Function1 $onChapters, Function1 $fps, Function1 $skipSegments, Function1 $timeline, Function1 $onSpeed, Function1 $title, ExpandedPlayerControlStyle $analytics, Function2 $onEnter, int $validTo, int $lazyRowSpacing, int $validateMonotonicKeys) {
        this.$uiState = $uiState;
        this.$focusState = $focusState;
        this.$onBack = $onBack;
        this.$onPlay = $onPlay;
        this.$onCollapse = $onCollapse;
        this.$onBrightness = $onBrightness;
        this.$points = $points;
        this.$selectedChapters = $selectedChapters;
        this.$settings = $settings;
        this.$onChapters = $onChapters;
        this.$fps = $fps;
        this.$skipSegments = $skipSegments;
        this.$timeline = $timeline;
        this.$onSpeed = $onSpeed;
        this.$title = $title;
        this.$analytics = $analytics;
        this.$onEnter = $onEnter;
        this.$validTo = $validTo;
        this.$lazyRowSpacing = $lazyRowSpacing;
        this.$validateMonotonicKeys = $validateMonotonicKeys;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The flag argument is only unboxed; the masks come from the values captured at
        // construction, not from the caller.
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting the lowest bit marks the call as forced, so the overlay runs instead of
        // skipping; updateChangedFlags then adjusts the mask for the restarted call, as Compose
        // restart calls do.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$validTo | 1);
        // The second mask carries the bits for the later parameters and is passed without the
        // forced bit.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$lazyRowSpacing);
        // The third int goes through unchanged after the composer and the two adjusted masks.
        PlaybackOptionsPanel.PlayerProgressOverlay(this.$uiState, this.$focusState, this.$onBack, this.$onPlay, this.$onCollapse, this.$onBrightness, this.$points, this.$selectedChapters, this.$settings, this.$onChapters, this.$fps, this.$skipSegments, this.$timeline, this.$onSpeed, this.$title, this.$analytics, this.$onEnter, $composer, i, i2, this.$validateMonotonicKeys);
        return Unit.INSTANCE;
    }
}
