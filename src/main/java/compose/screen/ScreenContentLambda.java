/*
 * Stores every argument of one call to V_2.b, along with its change bits, so the call can be run
 * again later with a different Composer. invoke takes the Composer as its first argument and an
 * Integer as its second. It then repeats the call with the captured values and returns Unit.
 * Nothing is recomputed between runs: the panels, modifier, booleans and focus requester are the
 * ones given to the constructor.
 */
package compose.screen;


import com.torvetia.app.sdk.V_2;

import player.control.ExpandedPlayerControlStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import app.playback2.ConfigProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;


public final class ScreenContentLambda implements Function2 {
    public final ConfigProvider $vs;
    public final ExpandedPlayerControlStyle $vm;
    public final Modifier $rootModifier;
    public final Function0 $topPanel;
    public final Function0 $leftPanel;
    public final Function0 $playbackControls;
    public final Function0 $background;
    public final Function0 $foreground;
    public final boolean $alignTopToVideo;
    public final boolean $visualTraceEnabled;
    public final FocusRequester $focusManager;
    /**
     * Change bits from the first call; every rerun starts from this same stored value.
     */
    public final int $$changed;

    public ScreenContentLambda(ConfigProvider configProvider, ExpandedPlayerControlStyle expandedPlayerControlStyle, Modifier rootModifier, Function0 topPanel, Function0 leftPanel, Function0 playbackControls, Function0 background, Function0 foreground, boolean alignTopToVideo, boolean visualTraceEnabled, FocusRequester focusManager, int changed) {
        this.$vs = configProvider;
        this.$vm = expandedPlayerControlStyle;
        this.$rootModifier = rootModifier;
        this.$topPanel = topPanel;
        this.$leftPanel = leftPanel;
        this.$playbackControls = playbackControls;
        this.$background = background;
        this.$foreground = foreground;
        this.$alignTopToVideo = alignTopToVideo;
        this.$visualTraceEnabled = visualTraceEnabled;
        this.$focusManager = focusManager;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is an Integer, and calling getClass on it makes a null second
        // argument throw at once.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on the stored bits before updateChangedFlags, so V_2.b never receives the
        // raw captured value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        V_2.b(this.$vs, this.$vm, this.$rootModifier, this.$topPanel, this.$leftPanel, this.$playbackControls, this.$background, this.$foreground, this.$alignTopToVideo, this.$visualTraceEnabled, this.$focusManager, composer, changed);
        return Unit.INSTANCE;
    }
}
