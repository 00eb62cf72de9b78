/*
 * Switches the shared playback options panel to its chapter content when invoked. It builds a new
 * composable from the captured chapters, position and callbacks and stores it in
 * PlaybackOptionsPanel's static content slot, records Chapters as the content type, then shows the
 * panel. The changed state lives in PlaybackOptionsPanel statics and the shared visibility state,
 * so each call replaces whatever content was there before.
 */
package ui.tvcontrols;

import util.collections.EntryList;

import kotlin.Unit;



import com.obnomex.tornado.tv.compose.organism.expandedplayercontrol.PrivaNiaContentType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.sleeptimer.ComposeRenderFunction;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ChaptersSetup implements Function0 {
    public final EntryList $chapters;
    public final long $currentSeconds;
    public final boolean $latestInteractionTime;
    public final Function1 $this_with;
    public final Function1 $this_with$inlined;
    public final MutableState $visible$delegate;
    public final Function1 $vsetProgressState$delegate;

    public ChaptersSetup(MutableState $visible$delegate, Function1 $this_with, Function1 $this_with$inlined, EntryList $chapters, long $currentSeconds, Function1 $vsetProgressState$delegate, boolean $latestInteractionTime) {
        this.$visible$delegate = $visible$delegate;
        this.$this_with = $this_with;
        this.$this_with$inlined = $this_with$inlined;
        this.$chapters = $chapters;
        this.$currentSeconds = $currentSeconds;
        this.$vsetProgressState$delegate = $vsetProgressState$delegate;
        this.$latestInteractionTime = $latestInteractionTime;
    }

    @Override
    public final Object invoke() {
        // Notifies the first callback unless the chapters panel is already showing.
        if (PlaybackOptionsPanel.privaNiaContentType != PrivaNiaContentType.Chapters || !((Boolean) this.$visible$delegate.getValue()).booleanValue()) {
            this.$this_with.invoke(true);
        }
        // The check above has to read the type and visibility before these writes; afterwards they
        // are always Chapters and true, so the first callback could never fire. The content is
        // rebuilt on every call, even when chapters were already showing.
        PlaybackOptionsPanel.viewportInset = new ComposableLambdaImpl(1668254246, true, new ComposeRenderFunction(this.$chapters, this.$currentSeconds, this.$vsetProgressState$delegate, this.$this_with$inlined, this.$latestInteractionTime, this.$visible$delegate));
        PlaybackOptionsPanel.privaNiaContentType = PrivaNiaContentType.Chapters;
        this.$this_with$inlined.invoke(true);
        this.$visible$delegate.setValue(true);
        return Unit.INSTANCE;
    }
}
