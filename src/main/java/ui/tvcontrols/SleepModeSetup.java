/*
 * Switches PlaybackOptionsPanel to the sleep mode content. It builds a new tracked composable
 * wrapping ContentLambda from the captured options, presets, callbacks and disable-action flag and
 * stores it in the panel's static content slot. It records SleepMode as the content type and calls
 * both captured callbacks with true.
 */
package ui.tvcontrols;

import util.collections.EntryList;

import kotlin.Unit;


import com.obnomex.tornado.tv.compose.organism.expandedplayercontrol.PrivaNiaContentType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SleepModeSetup implements Function0 {
    public final EntryList $options;
    public final EntryList $presets;
    public final boolean $showDisableAction;
    public final Function1 $this_with;
    public final Function1 $this_with$inlined;
    public final Function1 $verticalPadding$inlined;

    public SleepModeSetup(EntryList $options, EntryList $presets, Function1 $this_with, Function1 $this_with$inlined, Function1 $verticalPadding$inlined, boolean $showDisableAction) {
        this.$options = $options;
        this.$presets = $presets;
        this.$this_with = $this_with;
        this.$this_with$inlined = $this_with$inlined;
        this.$verticalPadding$inlined = $verticalPadding$inlined;
        this.$showDisableAction = $showDisableAction;
    }

    @Override
    public final Object invoke() {
        // There is no precondition here: unlike the speed setup, which needs more than one speed,
        // this always replaces the current content, even when both lists are empty.
        PlaybackOptionsPanel.viewportInset = new ComposableLambdaImpl(1998701733, true, new ContentLambda(this.$options, this.$presets, this.$verticalPadding$inlined, this.$this_with$inlined, this.$this_with, this.$showDisableAction));
        PlaybackOptionsPanel.privaNiaContentType = PrivaNiaContentType.SleepMode;
        Function1 $this$SleepModeSetup_u24lambda_u241 = this.$this_with;
        $this$SleepModeSetup_u24lambda_u241.invoke(true);
        Function1 $this$SleepModeSetup_u24lambda_u242 = this.$this_with$inlined;
        // The visibility state is not touched; the callbacks receive true in the same order as in
        // the speed setup.
        $this$SleepModeSetup_u24lambda_u242.invoke(true);
        return Unit.INSTANCE;
    }
}
