/*
 * Stores the arguments of one EpgContentHost.drawGrid call and replays that call when invoked with
 * a Composer, always passing updateChangedFlags(1) as the flags word. The fields are final, so
 * every replay draws with the same channel, style, callbacks, ScrollState, three times,
 * visibility, alpha, modifier and step count.
 */
package app.epg.grid;

import kotlin.Unit;

import epg.EpgChannel;

import app.epg2.EpgGridStyle;

import androidx.compose.foundation.ScrollState;

import java.time.ZonedDateTime;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Lambda that calls {@code EpgContentHost.drawGrid} again with the captured parameters.
 *
 * @param changedFlags Unused.
 */
public final class ContentHostLambda implements Function2 {
    public final EpgChannel onAction;
    public final EpgGridStyle timeSlot;
    public final Function2 onLoad;
    public final Function1 onClick;
    public final ScrollState state;
    public final ZonedDateTime startTime;
    public final ZonedDateTime endTime;
    public final ZonedDateTime currentTime;
    public final boolean isVisible;
    public final float alpha;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final int stepCount;
    public final Function1 onSelect;

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Only the Composer is used. The second argument is unboxed and discarded, so a null or
        // non-Integer value throws.
        final Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();

        // Always 1; the integer passed to invoke is not used.
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);

        // The argument order mirrors the field order from onAction to onSelect, so keep the two in
        // step when drawGrid's signature changes.
        EpgContentHost.drawGrid(onAction, timeSlot, onLoad, onClick, state,
                startTime, endTime, currentTime, isVisible,
                alpha, modifier, onDismiss, stepCount, onSelect, composer, changed1);
        return Unit.INSTANCE;
    }

    /**
     * Parameter names differ from the fields they fill: channel sets onAction, spec sets timeSlot,
     * listener sets onLoad, selector sets onClick, viewModel sets state, invoker sets onDismiss,
     * id sets stepCount and formatter sets onSelect. Match them by position when editing.
     */
    public ContentHostLambda(EpgChannel channel, EpgGridStyle spec, Function2 listener,
                             Function1 selector, ScrollState viewModel,
                             ZonedDateTime startTime, ZonedDateTime endTime,
                             ZonedDateTime currentTime, boolean isVisible, float alpha,
                             Modifier modifier, Function0 invoker,
                             int id, Function1 formatter, int changedFlags) {
        this.onAction = channel;
        this.timeSlot = spec;
        this.onLoad = listener;
        this.onClick = selector;
        this.state = viewModel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.currentTime = currentTime;
        this.isVisible = isVisible;
        this.alpha = alpha;
        this.modifier = modifier;
        this.onDismiss = invoker;
        this.stepCount = id;
        this.onSelect = formatter;
    }
}
