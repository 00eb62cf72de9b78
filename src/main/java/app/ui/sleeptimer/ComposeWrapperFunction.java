/*
 * Function2 that renders SleepTimerItems.SpeedItem with the captured width, modifier, menuItem
 * flag, callback and style, using the composer it is given.
 */
package app.ui.sleeptimer;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.control.ExpandedPlayerControlStyle;
import androidx.compose.ui.Modifier;

public final class ComposeWrapperFunction implements Function2 {
    public final float width;
    public final Modifier modifier;
    public final boolean menuItem;
    public final ExpandedPlayerControlStyle control;
    public final Function1 callback;

    /**
     * Argument order differs from field order: callback comes before control here.
     */
    public ComposeWrapperFunction(float width, Modifier modifier, boolean menuItem,
                                  Function1 callback, ExpandedPlayerControlStyle control, int changed) {
        this.width = width;
        this.modifier = modifier;
        this.menuItem = menuItem;
        this.control = control;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        // Always passes updateChangedFlags(1), whatever changed value the constructor or invoke
        // received.
        SleepTimerItems.SpeedItem(width, modifier, menuItem, callback, control,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
