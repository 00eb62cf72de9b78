/*
 * Replays a call to PlaybackOptionsPanel.PlaybackSettingsSheet for recomposition. The constructor
 * stores the eighteen values the sheet takes, plus a changed mask and a second mask. invoke is
 * given only a Composer and a flag number. It forwards every stored value with that composer, so
 * the sheet runs again with exactly the inputs of its previous run.
 */
package ui.tvcontrols;

import util.collections.EntryList;

import kotlin.Unit;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.control.ExpandedPlayerControlStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PlayerControlContentLambda implements Function2 {
    public final float $width;
    public final boolean $hasBorder;
    public final EntryList $options;
    public final EntryList $tabs;
    public final Function1 $onClose;
    public final Function1 $onNext;
    public final Function1 $onPrevious;
    public final Function1 $onPlay;
    public final Function1 $onPause;
    public final Function1 $onBrightness;
    public final EntryList $chapters;
    public final long $currentSeconds;
    public final ExpandedPlayerControlStyle $analytics;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $verticalPadding;
    public final Function2 $focusState;
    public final int $changedFlags;
    public final int $defaultFlags;

    public PlayerControlContentLambda(float $width, boolean $hasBorder, EntryList $options, EntryList $tabs, Function1 $onClose, Function1 $onNext, Function1 $onPrevious, Function1 $onPlay, Function1 $onPause, Function1 $onBrightness, EntryList $chapters, long $currentSeconds, ExpandedPlayerControlStyle $analytics, Function1 $onSelect, Modifier $modifier, boolean $enabled, boolean $verticalPadding, Function2 $focusState, int $changedFlags, int $defaultFlags) {
        this.$width = $width;
        this.$hasBorder = $hasBorder;
        this.$options = $options;
        this.$tabs = $tabs;
        this.$onClose = $onClose;
        this.$onNext = $onNext;
        this.$onPrevious = $onPrevious;
        this.$onPlay = $onPlay;
        this.$onPause = $onPause;
        this.$onBrightness = $onBrightness;
        this.$chapters = $chapters;
        this.$currentSeconds = $currentSeconds;
        this.$analytics = $analytics;
        this.$onSelect = $onSelect;
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$verticalPadding = $verticalPadding;
        this.$focusState = $focusState;
        this.$changedFlags = $changedFlags;
        this.$defaultFlags = $defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The flag argument is only unboxed; both masks come from the values captured at
        // construction, not from the caller.
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting the lowest bit marks the call as forced, so the sheet runs rather than skips;
        // updateChangedFlags adjusts the mask for a restarted call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        // The second mask is passed without adding the forced bit.
        int $force = RecomposeScopeImplKt.updateChangedFlags(this.$defaultFlags);
        // The composer and both adjusted masks follow the eighteen stored values, in that order.
        PlaybackOptionsPanel.PlaybackSettingsSheet(this.$width, this.$hasBorder, this.$options, this.$tabs, this.$onClose, this.$onNext, this.$onPrevious, this.$onPlay, this.$onPause, this.$onBrightness, this.$chapters, this.$currentSeconds, this.$analytics, this.$onSelect, this.$modifier, this.$enabled, this.$verticalPadding, this.$focusState, $composer, $changed, $force);
        return Unit.INSTANCE;
    }
}
