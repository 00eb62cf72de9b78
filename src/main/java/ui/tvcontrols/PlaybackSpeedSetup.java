/*
 * Switches PlaybackOptionsPanel to the playback speed picker, but only when more than one speed is
 * offered. It stores a new tracked composable wrapping TransitionContentLambda in the panel's
 * static content slot and records PlaybackSpeed as the content type. It then calls both captured
 * callbacks with true.
 */
package ui.tvcontrols;

import util.collections.EntryList;

import kotlin.Unit;


import com.obnomex.tornado.tv.compose.organism.expandedplayercontrol.PrivaNiaContentType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class PlaybackSpeedSetup implements Function0 {
    public final EntryList $speeds;
    public final Function1 $this_with;
    public final Function1 $this_with$inlined;
    public final float $tileWidth;
    public final Function1 $verticalPadding$inlined;

    public PlaybackSpeedSetup(float $tileWidth, EntryList $speeds, Function1 $this_with, Function1 $this_with$inlined, Function1 $verticalPadding$inlined) {
        this.$speeds = $speeds;
        this.$this_with = $this_with;
        this.$this_with$inlined = $this_with$inlined;
        this.$tileWidth = $tileWidth;
        this.$verticalPadding$inlined = $verticalPadding$inlined;
    }

    @Override
    public final Object invoke() {
        // With zero or one entry nothing changes and no callback fires, so the panel keeps its
        // previous content; a list of three speeds opens the picker.
        if (this.$speeds.size() > 1) {
            // Unlike the chapter and sleep setups, this one neither reads nor sets the panel's
            // visibility state.
            PlaybackOptionsPanel.viewportInset = new ComposableLambdaImpl(1378527316, true, new TransitionContentLambda(this.$tileWidth, this.$speeds, this.$verticalPadding$inlined, this.$this_with$inlined, this.$this_with));
            PlaybackOptionsPanel.privaNiaContentType = PrivaNiaContentType.PlaybackSpeed;
            Function1 $this$PlaybackSpeedSetup_u24lambda_u241 = this.$this_with;
            $this$PlaybackSpeedSetup_u24lambda_u241.invoke(true);
            Function1 $this$PlaybackSpeedSetup_u24lambda_u242 = this.$this_with$inlined;
            $this$PlaybackSpeedSetup_u24lambda_u242.invoke(true);
        }
        return Unit.INSTANCE;
    }
}
